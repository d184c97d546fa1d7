@echo off
rem Prints the receipt the program has just written (Rep1.pdf) on the till printer.
print Rep1.pdf
