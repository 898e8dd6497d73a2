# sample formula ex8_1_4-1: the function, its variables and the files of
# its random points and intervals
[
"funcWithoutIndices" = x1^2 + 2*x1*x2 + sin(x3),
"varsWithoutIndices" = [x1, x2, x3],
"rndPoints" = "MaplePointFile.txt",
"rndIntervals" = "MapleIntervalFile.txt",
"comment" = "ex8_1_4, first sample"
];
