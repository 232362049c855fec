package com.prisalin.honeypot.courier.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.prisalin.honeypot.courier.function.deliver.presenter.FuzzyMatchingAdapter;

import java.util.List;

/**
 * The list of candidate phone numbers (fuzzy matches of a hidden number) that drops down under the
 * phone field. Only one is open at a time.
 */
public class PopWindowUtil {

    private static PopupWindow popupWindow;

    /**
     * Opens the list under anchor. Picking a number passes it to
     * listener.fuzzyMatchingPhoneNumberValue; whenever the list closes (a pick, a touch outside,
     * or dismiss()) listener.dismiss() is called.
     */
    public static void init(Activity activity, EditText anchor, List<String> phoneNumbers,
                            FuzzyMatchingPhoneNumberListener listener) {
        dismiss();

        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new FuzzyMatchingAdapter(activity, phoneNumbers));

        PopupWindow window = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setOnDismissListener(() -> {
            if (popupWindow == window) {
                popupWindow = null;
            }
            listener.dismiss();
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listener.fuzzyMatchingPhoneNumberValue(phoneNumbers.get(position));
            window.dismiss();
        });

        popupWindow = window;
        window.showAsDropDown(anchor);
    }

    /**
     * Closes the list if it is open.
     */
    public static void dismiss() {
        if (popupWindow != null) {
            PopupWindow window = popupWindow;
            popupWindow = null;
            if (window.isShowing()) {
                window.dismiss();
            }
        }
    }

    public interface FuzzyMatchingPhoneNumberListener {
        /**
         * @param phoneNumber the number picked
         */
        void fuzzyMatchingPhoneNumberValue(String phoneNumber);

        /**
         * The list closed.
         */
        void dismiss();
    }
}
