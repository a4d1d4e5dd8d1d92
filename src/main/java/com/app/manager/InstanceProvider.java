/*
 * Holds one lazily created instance behind a private constructor; getInstance uses a volatile
 * field and double-checked locking, so concurrent first calls create only one.
 */
package com.app.manager;

/**
 * 实例提供类，使用单例模式创建，双重检查锁定实现线程安全
 */
public class InstanceProvider {
    private static volatile InstanceProvider instance;

    private InstanceProvider() {
        // 私有构造函数
    }

    public static InstanceProvider getInstance() {
        if (instance == null) {
            synchronized (InstanceProvider.class) {
                if (instance == null) {
                    instance = new InstanceProvider();
                }
            }
        }
        return instance;
    }
}
