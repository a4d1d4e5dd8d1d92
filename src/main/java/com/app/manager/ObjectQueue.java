/*
 * Wraps a LinkedList as a first-in first-out queue: push appends at the tail, and pop and peek
 * read the head.
 */
package com.app.manager;

import java.util.LinkedList;

/**
 * 封装的对象队列
 */
public class ObjectQueue {

    private LinkedList queue = new LinkedList();

    public ObjectQueue() {

    }

    /**
     * 获得队列的大小
     */
    public int size() {
        return queue.size();
    }

    /**
     * 给队列添加元素
     */
    public void push(Object obj) {
        queue.addLast(obj);
    }

    /**
     * 清空队列
     */
    public void clear() {
        queue.clear();
    }

    /**
     * 返回并删除队头元素
     */
    public Object pop() {
        // On an empty queue, pop returns the String "队列为空" instead of null, so callers should test
        // isEmpty first.
        if (!queue.isEmpty()) {
            return queue.removeFirst();
        }
        return "队列为空";
    }

    //return the first element in the queue  
    public Object peek() {
        // Throws NoSuchElementException when the queue is empty, unlike pop.
        return queue.getFirst();
    }

    /**
     * 判断队列是否为空
     */
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
