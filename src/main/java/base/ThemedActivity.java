package base;

import androidx.fragment.app.FragmentActivity;

/**
 * The fragment-hosting activity LocaleActivity builds on (LocaleActivity's own getDelegate()
 * leaves no room for AppCompatActivity's).
 */
public abstract class ThemedActivity extends FragmentActivity {
}
