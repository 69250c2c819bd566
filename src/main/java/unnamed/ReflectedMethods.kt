package unnamed

import java.lang.reflect.Method

/**
 * 基本方法类封装
 */
class ReflectedMethods(
    val getMethod: Method,
    val setMethod: Method,
    val removeMethod: Method
) {}
