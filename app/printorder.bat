@echo off
rem Prints the kitchen order the program has just written (Rep2.pdf) on the order printer.
print Rep2.pdf
