/*
 * Fills a scrolling TextView with the trishati text for one language, read from a raw resource,
 * and sizes it from preferences. onCreateView first loads the text for code 1 at 18 sp as a
 * fallback. It then maps the "preferred_language" label to an index, and that index to a
 * loadSyvidor code from 1 to 9, which picks the raw file. Two languages also switch to a font
 * bundled in assets. Finally the "preferred_fontsize_syvidor" value can override the size.
 * loadSyvidor writes straight into syvidorText, so that field must be set before it is called.
 */
package app.syvidor;

import android.content.SharedPreferences;
import android.graphics.Typeface;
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

/**
 * Shows the trishati text in the language chosen in preferences, in a scrolling view sized by the
 * syvidor font size preference.
 */
public class SyvidorFragment extends Fragment {
    /**
     * Set in onCreateView and written by every loadSyvidor call; it is null until the view has
     * been created.
     */
    public TextView syvidorText;
    public View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // The same variable holds first the language index and then the font size index.
        int index = 0;
        rootView = inflater.inflate(
                R.layout.fragment_syvidor, container, false);
        syvidorText = rootView.findViewById(R.id.syvidorText);

        // Loading code 1 before reading preferences means the view still shows text when the
        // language is unset or unknown. That case maps to -1, which no case below matches.
        loadSyvidor(1);
        syvidorText.setTextSize(18);
        // Both preferences are read from this one default SharedPreferences; the "-1" default
        // matches no language label.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final String selectedLanguage = preferences.getString("preferred_language", "-1");
        // Case labels must equal the stored preference values exactly, native script prefix
        // included. Each index maps to loadSyvidor(index + 1); e.g. Kannada is index 3 and loads
        // code 4.
        switch (selectedLanguage) {
            // Labels are listed in a different order from the indexes they set; only the
            // label-to-index pairing matters.
            case "English":
                index = 8;
                break;
            case "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d - Sanskrit":
                index = 0;
                break;
            case "ಕನ್ನಡ - Kannada":
                index = 3;
                break;
            case "தமிழ் - Tamil":
                index = 1;
                break;
            case "తెలుగు - Telugu":
                index = 2;
                break;
            case "മലയാളം - Malayalam":
                index = 4;
                break;
            case "বাংলা - Bengali":
                index = 5;
                break;
            case "Odiya":
                index = 7;
                break;
            case "Gujarati":
                index = 6;
                break;
            default:
                index = -1;
        }
        // Cases 0 to 4 set 18 sp again, the same as the fallback. Cases 5 to 8 leave the size as
        // it is, and 6 and 7 also replace the typeface.
        switch (index) {
            case 0:
                loadSyvidor(1);
                syvidorText.setTextSize(18);
                break;
            case 1:
                loadSyvidor(2);
                syvidorText.setTextSize(18);
                break;

            case 2:
                loadSyvidor(3);
                syvidorText.setTextSize(18);
                break;

            case 3:
                loadSyvidor(4);
                syvidorText.setTextSize(18);
                break;

            case 4:
                loadSyvidor(5);
                syvidorText.setTextSize(18);
                break;

            case 5:
                loadSyvidor(6);
                break;

            case 6:
                loadSyvidor(7);
                // The font file is loaded from assets each time the view is created; this path
                // must match the file under assets/fonts.
                syvidorText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lohit-Gujarati.ttf"));
                break;

            case 7:
                loadSyvidor(8);
                // Code 8 reads the Odiya resource, and this asset font replaces the default
                // typeface for it.
                syvidorText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Ananta.ttf"));
                break;

            case 8:
                loadSyvidor(9);
                break;
        }
        // "Very Large" exists only for the syvidor text; the meaning font sizes stop at "Large".
        final String selectedFontSize = preferences.getString("preferred_fontsize_syvidor", "-1");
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
            case "Very Large":
                index = 3;
                break;
            default:
                index = -1;
        }
        // With no default case, an unset or unknown size keeps the 18 sp set earlier. For example,
        // "Very Large" gives index 3 and 26 sp.
        switch (index) {
            case 0:
                syvidorText.setTextSize(18);
                break;
            case 1:
                syvidorText.setTextSize(20);
                break;
            case 2:
                syvidorText.setTextSize(22);
                break;
            case 3:
                syvidorText.setTextSize(26);
                break;
        }
        // The TextView scrolls on its own, so long text needs no outer scroll container.
        syvidorText.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }

    /**
     * Reads the whole raw resource for a code from 1 to 9 into syvidorText. The codes are 1
     * Sanskrit, 2 Tamil, 3 Telugu, 4 Kannada, 5 Malayalam, 6 Bengali, 7 Gujarati, 8 Odiya and 9
     * English. Any other code leaves the text unchanged. Each case runs the same read loop on a
     * different resource.
     */
    public void loadSyvidor(final int language) {
        final StringBuffer indStringBuffer;     //Buffer for the whole text
        indStringBuffer = new StringBuffer();
        InputStream inputStream;
        switch (language) {
            case 1:
                inputStream = getResources().openRawResource(R.raw.trishatisanskrit);
                final BufferedReader sanskritBuffer = new BufferedReader(new InputStreamReader(inputStream));
                // singleLine is declared in case 1 but is in scope for every later case, because
                // all the cases share one switch block. Each case assigns it before reading it.
                String singleLine;
                if (inputStream != null) {

                    try {
                        while ((singleLine = sanskritBuffer.readLine()) != null) {
                            // readLine drops line endings, so "\n" is added back after each line.
                            indStringBuffer.append(singleLine + "\n");
                        }
                        // The text is set only once the whole read has finished. If reading
                        // throws, the trace is printed and the view keeps its previous text, which
                        // during onCreateView is the code 1 fallback.
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                // Code 2 comes from the Tamil label (index 1); the read loop is the same as in
                // case 1.
                inputStream = getResources().openRawResource(R.raw.trishatitamil);
                final BufferedReader tamilBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = tamilBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                // Code 3 comes from the Telugu label (index 2).
                inputStream = getResources().openRawResource(R.raw.trishatitelugu);
                final BufferedReader teluguBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = teluguBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 4:
                // Code 4 comes from the Kannada label (index 3).
                inputStream = getResources().openRawResource(R.raw.trishatikannada);
                final BufferedReader kannadaBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = kannadaBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 5:
                // Code 5 comes from the Malayalam label (index 4).
                inputStream = getResources().openRawResource(R.raw.trishatimalayalam);
                final BufferedReader malayalamBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = malayalamBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 6:
                // Code 6 comes from the Bengali label (index 5). onCreateView changes neither the
                // size nor the typeface for it.
                inputStream = getResources().openRawResource(R.raw.trishatibengali);
                final BufferedReader bengaliBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = bengaliBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 7:
                // Code 7 comes from the "Gujarati" label (index 6), which also receives the
                // Lohit-Gujarati asset font.
                inputStream = getResources().openRawResource(R.raw.trishatigujarati);
                final BufferedReader gujaratiBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = gujaratiBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 8:
                inputStream = getResources().openRawResource(R.raw.trishatiodiya);
                final BufferedReader odiyaBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = odiyaBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 9:
                // Code 9 comes from the "English" label (index 8), the highest code; it keeps the
                // default typeface.
                inputStream = getResources().openRawResource(R.raw.trishatienglish);
                final BufferedReader englishBuffer = new BufferedReader(new InputStreamReader(inputStream));
                if (inputStream != null) {

                    try {
                        while ((singleLine = englishBuffer.readLine()) != null) {
                            indStringBuffer.append(singleLine + "\n");
                        }
                        syvidorText.setText(indStringBuffer);
                        inputStream.close();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }
}
