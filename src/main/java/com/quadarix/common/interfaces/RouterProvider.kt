/*
 * Exposes a Cicerone Router as a read-only property.
 */
package com.quadarix.common.interfaces

import ru.terrakok.cicerone.Router

interface RouterProvider {
    val router: Router
}
