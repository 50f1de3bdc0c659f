/*
 * Draws the same three-segment gauge as the integer version, from layout_hrobar, with thresholds
 * held as boxed Float values. The two-argument constructor alone inflates the layout, reads float
 * thresholds from XML and fills the name, unit and threshold labels. setRange updates the
 * thresholds, rewrites the threshold labels and moves the mark through setMark. setMark reads the
 * measured bar widths, so the mark is placed correctly only after layout. Since setMark and
 * setRange take a Float mark, a null argument fails on unboxing.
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
 app:range1="32"                 minimum   Float
 app:range2="37"
 app:maxV="42"                   maximum
 app:minV="32"

 app:unit="试试"               unit      字符串
 app:name="新字段"               name      字符串
 */
public class HorizontalBarView extends ConstraintLayout {
    /**
     * Fraction of the current segment used to place the mark; it is overwritten on every setMark.
     */
    private float proportion;//用于画点的百分比

    /**
     * Boxed Float, so each comparison and subtraction in setMark unboxes these values.
     */
    private Float  range1V;//标称范围1
    private Float  range2V;//标称范围2
    private Float maxV;//范围右限
    private Float minV;//范围左限
    private String nameV;//字段名
    private String unitV;//单位

    private TextView range1,range2,range3,name;
    private TextView unit;//单位
    private View bar1,bar2,bar3;
    private ImageView mark;
    private TextView state,num;


    public HorizontalBarView(Context context){
        super(context);
    }

    public HorizontalBarView(final Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        TypedArray typedArray=context.obtainStyledAttributes(attributeSet,R.styleable.HorizontalBarView);
        nameV=typedArray.getString(R.styleable.HorizontalBarView_name);
        // A missing attribute reads as 0, which labels as "0.0".
        range1V=typedArray.getFloat(R.styleable.HorizontalBarView_range1,0);
        range2V=typedArray.getFloat(R.styleable.HorizontalBarView_range2,0);
        unitV=typedArray.getString(R.styleable.HorizontalBarView_unit);
        maxV=typedArray.getFloat(R.styleable.HorizontalBarView_maxV,0);
        minV=typedArray.getFloat(R.styleable.HorizontalBarView_minV,0);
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
        range1.setText("<"+range1V);
        range2.setText("正常:"+range1V+"-"+range2V);
        range3.setText(">"+range2V);
        name.setText(nameV);
        unit.setText(unitV);

    }



    public HorizontalBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    //设置指针

    public void setMark(Float markedV){
        // With min 32, range1 32, range2 37 and max 42, a mark of 36.5 takes the middle branch.
        // Its proportion is (36.5-32)/(37-32)=0.9, so the mark shifts by bar1 width plus 0.9*bar2
        // width.
        if(markedV<=range1V){
            proportion=(markedV-minV)/(range1V-minV);//根据proportion画点坐标
            int scrollDistance = bar1.getWidth();
            // The translation is relative to the mark's laid-out position and is not clamped, so
            // values outside minV..maxV push it beyond the bars.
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
    // 1 maps to md_10_midd and 2 to md_10_hig; 0 and any other value use md_10_low.
    if(ifHigh==1){
        state.setBackgroundResource(R.drawable.md_10_midd);
    }else if(ifHigh==2){
        state.setBackgroundResource(R.drawable.md_10_hig);
    }else{
        state.setBackgroundResource(R.drawable.md_10_low);
    }

}

    /**
     * These setters only store values; call setRange or setMark to refresh the labels and pointer.
     */
    public void setRang1V(float rang1V) {
        this.range1V = rang1V;
    }

    public void setRang2V(float rang2V) {
        this.range2V = rang2V;
    }

    public void setMaxV(float maxV) {
        this.maxV = maxV;
    }

    public void setMinV(float minV) {
        this.minV = minV;
    }

    /**
     * The thresholds are stored in range1, range2, min, max order before the labels are rebuilt
     * and the mark is moved.
     */
    public void setRange(float RANG1,float RANG2,float MIN,float MAXV,Float marked){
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
