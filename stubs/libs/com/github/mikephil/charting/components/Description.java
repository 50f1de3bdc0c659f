// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a chart's description. The app gives it no text, so there is nothing beyond the enabled flag.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
