/*
 * Shows the text of the raw resource trisathimeaning in a TextView that scrolls. onCreateView
 * inflates the layout, reads the whole resource into the view and then sets the text size from the
 * "preferred_fontsize_meaning" preference. Small gives 16 sp, Medium 18 and Large 20. Any other
 * value, including the unset default "-1", gives 22 sp.
 */
package app.syvidor;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import melnovo.example.com.lalithatrishathi.R;

public class MeaningFragment extends Fragment {
    public TextView meaningText;
    public View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        int index = 0;
        rootView = inflater.inflate(
                R.layout.fragment_meaning, container, false);
        meaningText = rootView.findViewById(R.id.meaningText);

        final StringBuffer indStringBuffer;     //Buffer for the whole text
        indStringBuffer = new StringBuffer();
        InputStream inputStream = getResources().openRawResource(R.raw.trisathimeaning);
        BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream));

        String singleLine;
        if (inputStream != null) {

            try {
                // readLine strips line endings, so "\n" is added back after each line. The text
                // keeps its breaks and gains one trailing newline.
                while ((singleLine = bReader.readLine()) != null) {
                    indStringBuffer.append(singleLine + "\n");
                }
                // The view is filled only after the whole resource has been read. If reading
                // throws, the trace is printed and setText is never reached.
                meaningText.setText(indStringBuffer);
                inputStream.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        final String selectedFontSize = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("preferred_fontsize_meaning", "-1");
        // The label becomes an index first, and the index then picks the size. For example,
        // "Medium" gives index 1 and so 18 sp.
        switch (selectedFontSize) {
            case "Small":
                index = 0;
                break;
            case "Medium":
                index = 1;
                break;
            case "Large":
                index = 2;
                break;
            default:
                index = -1;
        }
        switch (index) {
            case 0:
                meaningText.setTextSize(16);
                break;
            case 1:
                meaningText.setTextSize(18);
                break;
            case 2:
                meaningText.setTextSize(20);
                break;
            default:
                meaningText.setTextSize(22);
        }
        // This lets the TextView itself scroll text that is longer than the view.
        meaningText.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }
}
