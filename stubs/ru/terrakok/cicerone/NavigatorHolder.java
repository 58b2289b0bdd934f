// Stand-in for ru.terrakok.cicerone 5.x's NavigatorHolder, handing on to cicerone 7.1's command buffer.
package ru.terrakok.cicerone;

public class NavigatorHolder {
    private final com.github.terrakok.cicerone.NavigatorHolder holder;

    public NavigatorHolder(com.github.terrakok.cicerone.NavigatorHolder holder) {
        this.holder = holder;
    }

    public void setNavigator(com.github.terrakok.cicerone.Navigator navigator) {
        holder.setNavigator(navigator);
    }

    public void removeNavigator() {
        holder.removeNavigator();
    }
}
