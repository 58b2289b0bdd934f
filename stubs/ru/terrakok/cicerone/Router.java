// Stand-in for ru.terrakok.cicerone 5.x's Router, handing the navigation on to cicerone 7.1.
package ru.terrakok.cicerone;

public class Router extends com.github.terrakok.cicerone.Router {
}
