package dorlafen.master.common.interfaces

//实现此接口, 表示这是一个可重载的View
interface IReloadable {
    fun reload()
}
