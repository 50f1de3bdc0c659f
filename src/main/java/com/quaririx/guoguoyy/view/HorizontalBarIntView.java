/*
 * Draws a horizontal gauge from layout_hrobar with three bar segments for below-normal, normal and
 * above-normal values. A mark image slides along the segments, and text labels show the
 * thresholds, name, unit, state and a number. Only the two-argument constructor inflates the
 * layout and reads integer thresholds from XML; with the other constructors every child view field
 * stays null. setRange stores new thresholds, rewrites the threshold labels and then calls
 * setMark. setMark positions the mark from the current bar widths, so it lands correctly only
 * after the bars have been laid out.
 */
package com.quaririx.guoguoyy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaririx.guoguoyy.R;

/**
 * 横向指针 参数
 app:range1="32"                 minimum   Integer
 app:range2="37"
 app:maxV="42"                   maximum
 app:minV="32"

 app:unit="新字段"               unit      字符串
 app:name="新字段"               name      字符串
 * */
public class HorizontalBarIntView extends ConstraintLayout {
    /**
     * Fraction of the chosen segment covered by the last marked value; it is recomputed on each
     * setMark.
     */
    private float proportion;//用于画点的百分比

    /**
     * Stored as int, but setMark subtracts them from a float, so each proportion is a
     * floating-point division.
     */
    private int range1V;//标称范围1
    private int range2V;//标称范围2
    private int maxV;//范围右限
    private int minV;//范围左限
    private String nameV;//字段名
    private String unitV;//单位

    private TextView range1,range2,range3,name;
    private TextView unit;//单位
    private View bar1,bar2,bar3;
    private ImageView mark;
    private TextView state,num;


    public HorizontalBarIntView(Context context){
        super(context);
    }

    public HorizontalBarIntView(final Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        TypedArray typedArray=context.obtainStyledAttributes(attributeSet,R.styleable.HorizontalBarIntView);
        nameV=typedArray.getString(R.styleable.HorizontalBarIntView_name);
        range1V=typedArray.getInteger(R.styleable.HorizontalBarIntView_range1,0);
        range2V=typedArray.getInteger(R.styleable.HorizontalBarIntView_range2,0);
        unitV=typedArray.getString(R.styleable.HorizontalBarIntView_unit);
        maxV=typedArray.getInteger(R.styleable.HorizontalBarIntView_maxV,0);
        minV=typedArray.getInteger(R.styleable.HorizontalBarIntView_minV,0);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_hrobar,this,true);
        range1=findViewById(R.id.range1);
        range2=findViewById(R.id.range2);
        range3=findViewById(R.id.range3);
        name=findViewById(R.id.name);
        unit=findViewById(R.id.unit);
        bar1=findViewById(R.id.bar1);
        bar2=findViewById(R.id.bar2);
        bar3=findViewById(R.id.bar3);
        mark=findViewById(R.id.mark);
        state=findViewById(R.id.state);
        num=findViewById(R.id.num);
        //填充参数文字
        num.setText("0");
        range1.setText("<"+range1V);
        // With range1 32 and range2 37, the three labels read "<32", "正常:32-37" and ">37".
        range2.setText("正常:"+range1V+"-"+range2V);
        range3.setText(">"+range2V);
        name.setText(nameV);
        unit.setText(unitV);

    }

    public HorizontalBarIntView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    //设置指针

    public void setMark(float markedV){
        // Picks the segment by value. With min 32, range1 32, range2 37 and max 42, a value of 35
        // takes the middle branch: proportion (35-32)/(37-32)=0.6, shifted 0.6*bar2 width plus
        // bar1 width. A value of 40 takes the last branch: (40-37)/(42-37)=0.6, shifted 0.6*bar3
        // width plus bar1 and bar2 widths.
        if(markedV<=range1V){
            proportion=(markedV-minV)/(range1V-minV);//根据proportion画点坐标
            int scrollDistance = bar1.getWidth();
            // The shift is not clamped, so values below minV or above maxV move the mark past the
            // ends of the bars.
            mark.setTranslationX(scrollDistance*proportion);
        }else if(markedV>range1V&&markedV<range2V){
            proportion=(markedV-range1V)/(range2V-range1V);//根据proportion画点坐标
            int scrollDistance = bar2.getWidth();
            mark.setTranslationX(scrollDistance*proportion+bar1.getWidth());
        }else if(markedV>=range2V){//注意范围3 if "minV,range1V" 是作为分母 当与后面比较，要有=号
            proportion=(markedV-range2V)/(maxV-range2V);//根据proportion画点坐标
            int scrollDistance = bar3.getWidth();
            mark.setTranslationX(scrollDistance*proportion+bar1.getWidth()+bar2.getWidth());
        }
    }
//    状态数值文本
    public void setStateTx(String text){
        state.setText(text);
    }

    public void setNumTx(String  Nums){
        num.setText(Nums);
    }

//    状态和数值的颜色
public void setStateColor(int ifHigh){//参数 0正常，1偏低或者偏高，2很高很低
    // 1 selects md_10_midd and 2 selects md_10_hig; every other value, including 0, falls to
    // md_10_low.
    if(ifHigh==1){
        state.setBackgroundResource(R.drawable.md_10_midd);
    }else if(ifHigh==2){
        state.setBackgroundResource(R.drawable.md_10_hig);
    }else{
        state.setBackgroundResource(R.drawable.md_10_low);
    }

}




    /**
     * The four setters only store values; labels and the mark change only when setRange or setMark
     * runs.
     */
    public void setRang1V( int rang1V) {
        this.range1V = rang1V;
    }

    public void setRang2V( int rang2V) {
        this.range2V = rang2V;
    }

    public void setMaxV( int maxV) {
        this.maxV = maxV;
    }

    public void setMinV( int minV) {
        this.minV = minV;
    }

    /**
     * The parameter order is range1, range2, min, max; all four are stored before the labels and
     * mark use them. The int mark is widened to float in setMark.
     */
    public void setRange(int RANG1,int RANG2,int MIN,int MAXV,int marked){
        setRang1V(RANG1);
        setRang2V(RANG2);
        setMaxV(MAXV);
        setMinV(MIN);
        range1.setText("<"+range1V);
        range2.setText("正常:"+range1V+"-"+range2V);
        range3.setText(">"+range2V);
        setMark(marked);
    }




}
