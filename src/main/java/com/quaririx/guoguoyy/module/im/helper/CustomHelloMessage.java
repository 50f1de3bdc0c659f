package com.quaririx.guoguoyy.module.im.helper;

// 消息格式可以根据开发者所需自行定义，如下仅表达了一种result存在链接自动跳转的情景
public class CustomHelloMessage {
    /**
     * Package-private fields read directly by ChatLayoutHelper; Gson overwrites only the keys
     * present in the message JSON.
     */
    String businessID = "text_link";
    String text = "欢迎加入云通信IM大家庭！";
    String link = "https://cloud.tencent.com/document/product/269/3794";
    int version = 0;
}
