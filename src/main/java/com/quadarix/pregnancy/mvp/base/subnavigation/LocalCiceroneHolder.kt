package com.quadarix.pregnancy.mvp.base.subnavigation

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

// One Cicerone per tab container, so that each tab keeps its own back stack
class LocalCiceroneHolder {

    private val containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> =
        containers.getOrPut(containerTag) { Cicerone.create(Router()) }
}
