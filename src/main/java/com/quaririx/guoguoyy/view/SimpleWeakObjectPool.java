/*
 * Keeps objects in a fixed-size stack of weak references: put pushes onto the next slot, and get
 * pops the top slot and empties it. A popped entry whose object was already collected still uses
 * up that slot and yields null. clearPool drops every entry, and put, get and clearPool lock on
 * the pool instance.
 */
package com.quaririx.guoguoyy.view;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 一个简单的对象池实现，
 * 用WeakReference实现.
 * <p>
 *     <p>若对象池已满，则put时始终放不进新的对象。</p>
 *     <p>取对象时，若对象池为空，则返回空，若此时WeakReference中对应的rfc为空，说明内存被回收了，应及时置空WeakReference类型数组该位置的对象</p>
 *     <p>注意：池中的对象被GC回收的时间很短，应及时取出使用</p>
 * </p>
  */
public final class SimpleWeakObjectPool<T>{
    private WeakReference<T>[] objsPool;//WeakReference的数组对象池
    private int size;
    /**
     * -1 means empty; otherwise it is the index of the top filled slot.
     */
    private int curPointer=-1;//当前对象或匹配的对象指针位，用于取值或赋值
    //使用 Array 对象需要注意：若实例化Array对象后数组位置用完之后，无法添加新对象

    public SimpleWeakObjectPool(int size){
        this.size=size;
        objsPool=(WeakReference<T>[]) Array.newInstance(WeakReference.class,size);
    }
    public SimpleWeakObjectPool(){
        this(5);
    }

    /**
     * 添加对象到池中
     * @param objectT 被添加的对象
     *
     * @return 返回 true 则给出的对象已经添加到池中
     */
    public synchronized boolean put(T objectT){
        //池子已满则不能放入新的对象
        if(curPointer!=-1&&(curPointer>=objsPool.length-1)){
            return false;
        }
        // With the default capacity of 5, the pointer runs from 0 to 4, and once it reaches 4
        // further puts return false until a get frees a slot.
        curPointer++;
        objsPool[curPointer]=new WeakReference<>(objectT);
        return true;
    }

    /**
     * 从池中获取一个对象
     *
     * @return 取出的对象，池为空或对象已被回收时返回 null
     */
    public synchronized T get(){
        T t=null;
        if (curPointer!=-1&&(curPointer<=objsPool.length)) {
            // Reads the top slot and nulls it so the pool stops holding that reference. The result
            // is null if the referent has been collected.
            t = objsPool[curPointer].get();
            objsPool[curPointer]=null;
            curPointer--;
            return t;
        }
        return null;
    }

    /**
     * 清空池子，将池子中的所有对象都移除
     */
    public synchronized void clearPool(){
        for (int x=0;x<objsPool.length;x++){
            if (objsPool[x]!=null) {
                // Clears each reference before dropping the slot, then resets the pointer so the
                // next put starts at index 0.
                objsPool[x].clear();
            }
            objsPool[x]=null;
        }
        curPointer=-1;
    }

    /**
     * 返回池子的容量
     */
    public int size(){
        return objsPool==null?0:objsPool.length;
    }
}
