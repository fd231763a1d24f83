/*
 * Formats digits typed into an EditText as hyphen-separated groups of three, three and the rest,
 * so "1234567" is shown as "123-456-7". It acts only on single-character inserts (before 0, count
 * 1) and single-character deletions (before 1, count 0); pastes and replacements pass through
 * unchanged. Each pass strips hyphens, regroups, writes the result with this watcher detached so
 * setText does not call back into onTextChanged, then reattaches it and places the cursor.
 */
package com.veldavex.cecsmrfinder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {

    private static final String TAG = "PhoneNumberTextWatcher";

    private EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // before == 0 and count == 1 means exactly one character was inserted at start.
        if (before == 0 && count == 1) {
            // number added
            String ss = s.toString();

            String p1 = "";
            String p2 = "";
            String p3 = "";

            // format the user input
            if (ss != null && ss.length() > 0) {
                // Hyphens are removed so grouping always starts from the bare digits, wherever the
                // new one was typed.
                ss = ss.replace("-", "");
                // for 1st 3 digits
                if (ss.length() >= 3) {
                    p1 = ss.substring(0, 3);
                } else if (ss.length() < 3) {
                    p1 = ss.substring(0, ss.length());
                }

                // for next 3 digits and the rest
                if (ss.length() >= 6) {
                    p2 = ss.substring(3, 6);
                    p3 = ss.substring(6, ss.length());
                } else if (ss.length() > 3 && ss.length() < 6) {
                    p2 = ss.substring(3, ss.length());
                }

                StringBuffer ssb = new StringBuffer();
                if (p1 != null && p1.length() > 0) {
                    ssb.append(p1);
                }

                if (p2 != null && p2.length() > 0) {
                    ssb.append("-");
                    ssb.append(p2);
                }

                if (p3 != null && p3.length() > 0) {
                    ssb.append("-");
                    ssb.append(p3);
                }
                // Detaching first stops setText from firing this watcher again and recursing.
                editText.removeTextChangedListener(this);
                editText.setText(ssb.toString());

                // The cursor goes just after the typed character; typing at index 3 or 7 also
                // gains a hyphen before it, so it moves one further. Example: "123" plus "4" at
                // start 3 becomes "123-4" with the cursor at 5.
                int position = start + 1;
                if (start == 3 || start == 7) {
                    position++;
                }

                // Clamps the cursor to the new text length so setSelection gets a valid index.
                if (position <= editText.getText().toString().length()) {
                    editText.setSelection(position);
                } else {
                    editText.setSelection(editText.getText().toString().length());
                }
                editText.addTextChangedListener(this);
            } else {
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }

        }
        // before == 1 and count == 0 means exactly one character was removed at start.
        if (before == 1 && count == 0) {
            // number deleted
            String ss = s.toString();

            String p1 = "";
            String p2 = "";
            String p3 = "";

            if (ss != null && ss.length() > 0) {
                ss = ss.replace("-", "");

                // In formatted text a deletion at index 3 or 7 removed a hyphen, so the digit
                // before it is dropped too. Example: deleting the hyphen in "123-4" leaves "1234";
                // removeCharAt(ss, 2, 3) gives "124", shown as "124" with the cursor at 2.
                if (start == 3) {
                    ss = removeCharAt(ss, start - 1, s.toString().length() - 1);
                } else if (start == 7) {
                    // Index 7 is the second hyphen, and the first hyphen was also stripped from
                    // ss, hence the offsets of 2: deleting it in "123-456-7" gives "123457", shown
                    // as "123-457" with the cursor at 6.
                    ss = removeCharAt(ss, start - 2, s.toString().length() - 2);
                }
                // for 1st 3 digits
                if (ss.length() >= 3) {
                    p1 = ss.substring(0, 3);
                } else if (ss.length() < 3) {
                    p1 = ss.substring(0, ss.length());
                }

                // for next 3 digits and the rest
                if (ss.length() >= 6) {
                    p2 = ss.substring(3, 6);
                    p3 = ss.substring(6, ss.length());
                } else if (ss.length() > 3 && ss.length() < 6) {
                    p2 = ss.substring(3, ss.length());
                }

                StringBuffer ssb = new StringBuffer();
                if (p1 != null && p1.length() > 0) {
                    ssb.append(p1);
                }

                if (p2 != null && p2.length() > 0) {
                    ssb.append("-");
                    ssb.append(p2);
                }

                if (p3 != null && p3.length() > 0) {
                    ssb.append("-");
                    ssb.append(p3);
                }
                editText.removeTextChangedListener(this);
                editText.setText(ssb.toString());

                // The cursor stays at the deletion point, stepping back one when a hyphen and its
                // preceding digit were removed.
                int position = start;
                if (start == 3 || start == 7) {
                    position--;
                }
                if (position <= editText.getText().toString().length()) {
                    editText.setSelection(position);
                } else {
                    editText.setSelection(editText.getText().toString().length());
                }
                editText.addTextChangedListener(this);
            } else {
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }

        }

    }

    /**
     * Returns s without the character at pos when length is greater than pos; otherwise returns
     * only the first pos characters. Example: removeCharAt("1234", 2, 3) is "124".
     */
    public static String removeCharAt(String s, int pos, int length) {
        String temp = "";
        if (length > pos) {
            temp = s.substring(pos + 1);
        }
        return s.substring(0, pos) + temp;
    }

}
