/*
 * Shows nine tappable amount cells inflated from a layout and reports which one was tapped. Both
 * constructors call the matching LinearLayout constructor, but only the one taking attributes
 * inflates the layout, finds the nine TextViews and registers this view as their click listener. A
 * click goes through onClick, which first recolors the cells through setSelector and then passes
 * the cell's index and its fixed amount to the registered listener. The listener must be set with
 * setOnNumberListener before the first click.
 */
package com.prisalin.honeypot.courier.widget.numberpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/**
 * A grid of nine selectable number cells, each mapped to a fixed amount.
 */

public class CustomNumberView extends LinearLayout implements View.OnClickListener {

    /**
     * Inflates nothing, so all nine cell fields stay null and no clicks are handled; the cells
     * exist only when the view is built with attributes, as when inflated from XML.
     */
    public CustomNumberView(Context context) {
        super(context);
    }

    /**
     * Initial HashMap capacity used by setSelector; it is well above the nine entries, so the map
     * does not resize while being filled.
     */
    private static final int HASH_MAP_LENGTH = 20;

    /**
     * Cells tv_1 to tv_9, assigned in the attribute constructor and shared by onClick and
     * setSelector.
     */
    private TextView textViewOne;
    private TextView textViewTwo;
    private TextView textViewThree;
    private TextView textViewFour;
    private TextView textViewFive;
    private TextView textViewSix;
    private TextView textViewSeven;
    private TextView textViewEight;
    private TextView textViewNine;



    public CustomNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children here, which must happen
        // before findViewById can find tv_1 to tv_9.
        LayoutInflater.from(context).inflate(R.layout.include_number, this);
        textViewOne = findViewById(R.id.tv_1);
        textViewTwo = findViewById(R.id.tv_2);
        textViewThree = findViewById(R.id.tv_3);
        textViewFour = findViewById(R.id.tv_4);
        textViewFive = findViewById(R.id.tv_5);
        textViewSix = findViewById(R.id.tv_6);
        textViewSeven = findViewById(R.id.tv_7);
        textViewEight = findViewById(R.id.tv_8);
        textViewNine = findViewById(R.id.tv_9);

        textViewOne.setOnClickListener(this);
        textViewTwo.setOnClickListener(this);
        textViewThree.setOnClickListener(this);
        textViewFour.setOnClickListener(this);
        textViewFive.setOnClickListener(this);
        textViewSix.setOnClickListener(this);
        textViewSeven.setOnClickListener(this);
        textViewEight.setOnClickListener(this);
        textViewNine.setOnClickListener(this);

    }

    /**
     * Set through setOnNumberListener. onClick calls it with no null check, so it has to be
     * assigned before any cell is clicked.
     */
    public OnNumberClickListenerInterface onNumberClickListener;

    public interface OnNumberClickListenerInterface {
        /**
         * Called when one of the number cells is clicked
         *
         * @param number The index of the clicked cell
         * @param amount The amount the cell stands for
         * @param remark Extra remark, empty by default
         */
        void onNumberListener(String number, String amount, String remark);
    }

    public void setOnNumberListener(OnNumberClickListenerInterface onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    @Override
    public void onClick(View v) {
        // Each case highlights its cell and then reports the index with a fixed amount. For
        // example, tapping tv_4 selects it and calls onNumberListener("4", "100", ""). Cells 1 to
        // 9 map to 10, 30, 50, 100, 200, 300, 500, 1000 and 2000, and the remark is always empty.
        switch (v.getId()) {
            case R.id.tv_1:
                setSelector(textViewOne, "1");
                onNumberClickListener.onNumberListener("1", "10", "");

                break;
            case R.id.tv_2:
                setSelector(textViewTwo, "2");
                onNumberClickListener.onNumberListener("2", "30", "");
                break;
            case R.id.tv_3:
                setSelector(textViewThree, "3");
                onNumberClickListener.onNumberListener("3", "50", "");
                break;
            case R.id.tv_4:
                setSelector(textViewFour, "4");
                onNumberClickListener.onNumberListener("4", "100", "");

                break;
            case R.id.tv_5:
                setSelector(textViewFive, "5");
                onNumberClickListener.onNumberListener("5", "200", "");

                break;
            case R.id.tv_6:
                setSelector(textViewSix, "6");
                onNumberClickListener.onNumberListener("6", "300", "");

                break;
            case R.id.tv_7:
                setSelector(textViewSeven, "7");
                onNumberClickListener.onNumberListener("7", "500", "");
                break;
            case R.id.tv_8:
                setSelector(textViewEight, "8");
                onNumberClickListener.onNumberListener("8", "1000", "");
                break;
            case R.id.tv_9:
                setSelector(textViewNine, "9");
                onNumberClickListener.onNumberListener("9", "2000", "");
                break;
            // Clicks from any other view id do nothing.
            default:
                break;
        }
    }


    /**
     * Highlights the cell matching the given number and clears the others.
     */
    private void setSelector(TextView textID, String number) {
        // The map from index string to cell is rebuilt on every call.
        HashMap<String, TextView> hashMap = new HashMap<>(HASH_MAP_LENGTH);
        hashMap.put("1", textViewOne);
        hashMap.put("2", textViewTwo);
        hashMap.put("3", textViewThree);
        hashMap.put("4", textViewFour);
        hashMap.put("5", textViewFive);
        hashMap.put("6", textViewSix);
        hashMap.put("7", textViewSeven);
        hashMap.put("8", textViewEight);
        hashMap.put("9", textViewNine);
        Set<String> keys = hashMap.keySet();
        // The HashMap's iteration order does not matter, because each key is updated on its own:
        // the matching cell is highlighted and every other cell is reset.
        for (String key : keys) {
            // Keys are compared as integers, so number must parse as an int, and onClick only
            // passes "1" to "9". For number "3", tv_3 turns yellow and selected while the other
            // eight turn grey and unselected.
            if (Integer.valueOf(key).equals(Integer.valueOf(number))) {
                TextView date = hashMap.get(key);
                /*Set the text color*/
                Objects.requireNonNull(date).setTextColor(Color.parseColor("#FDD000"));
                /*Set status selection true*/
                date.setSelected(true);
            } else {
                TextView date = hashMap.get(key);
                /*Set the text color*/
                Objects.requireNonNull(date).setTextColor(Color.parseColor("#434343"));
                // Together with the loop, this leaves at most one cell selected after each call.
                date.setSelected(false);
            }
        }
    }

}
