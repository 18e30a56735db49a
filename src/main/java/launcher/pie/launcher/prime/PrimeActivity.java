package launcher.pie.launcher.prime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the premium purchase screen: it reaches no store, so it has no products to offer,
 * closes at once and nothing is bought.
 */
public class PrimeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrimeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The store's product list; the stand-in store never has one to show. */
    public static void showProducts(PrimeActivity activity, List products) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
