/*
 * Declares a generic abstract base over records of type T whose storage methods are native, linked
 * from a library loaded when the class initializes. Subclasses supply only the two conversions
 * between a Cursor row and a record, and between a record and ContentValues.
 */
package com.mobile.auth.a.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * 本地数据存储操作类
 */
public abstract class c<T extends com.mobile.auth.d.d> {


    private static final String a;


    static {

        // Loaded in the static initializer so the native methods are linked before any instance
        // exists; if loading fails, class initialization throws UnsatisfiedLinkError.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        a = c.class.getName();
    }

    private SQLiteDatabase c;


    private String d_4;
    private e b_3;


    public c(String tableName, e config) {

        this.d_4 = tableName;
        this.b_3 = config;
        // Passes 10 * 1024 * 1024 = 10,485,760 to the synchronized native a(long) while
        // constructing.
        a(10 * 1024 * 1024);
    }


    public synchronized native long d();


    public synchronized native List<T> a(int page, int pageSize, String operatorType);


    public synchronized native List<T> a(long begin, long end, int limit);


    public native synchronized void b(T event);

    public synchronized native void b(List<T> eventList);

    /**
     * Subclass builds one T from the Cursor's current row.
     */
    protected abstract T b(Cursor cursor);


    /**
     * Subclass turns one record into ContentValues, the reverse of b(Cursor).
     */
    protected abstract ContentValues a(T record);

    protected native String a(List<T> event);


    protected native int a(SQLiteDatabase database);

    protected native synchronized void a(SQLiteDatabase database, int oldVersion);


    public synchronized native void a(long size);


    public native void c();


    public native SQLiteDatabase a();


    public native SQLiteDatabase b();


    public synchronized native void a(List<T> records, long curTime, int timeout);


}
