package com.my.asm_annotation

/**
 * Values equal the JVM bytecode opcodes of the same names.
 */
object AsmMethodOpcodes {
    const val INVOKESPECIAL = 183          // 调用 private 方法、构造方法或 super 方法
    const val INVOKESTATIC = 184           // 调用 static 方法
    const val INVOKEVIRTUAL = 182          // 调用普通实例方法
    const val INVOKEINTERFACE = 185        // 调用接口方法
    const val INVOKEDYNAMIC = 186         // 调用动态方法（如 Lambda）

    const val NEW = 187
}
