// Stand-in for ru.terrakok.cicerone 5.x's Replace command: cicerone 7.1's.
package ru.terrakok.cicerone.commands

typealias Replace = com.github.terrakok.cicerone.Replace
