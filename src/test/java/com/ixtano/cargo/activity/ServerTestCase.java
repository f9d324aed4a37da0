package com.ixtano.cargo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.sp.SystemSp;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.adapter.MainFragmentAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import de.greenrobot.event.EventBus;
import server.CargoServer;

/**
 * Screens under Robolectric against the server stand-in, started once and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    protected static CargoServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = CargoServer.start(0);
        }
        server.reset();
        System.setProperty("cargo.api", server.url());
        for (Field field : new Field[]{UserSp.class.getDeclaredField("userSp"), SystemSp.class.getDeclaredField("systemSp")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // A tap that threw leaves ButterKnife's shared debounce off; each test starts with it on.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // Screens of earlier tests stay registered on the shared bus; each test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs the member with this phone in, as LoginActivity leaves UserSp. */
    protected static UserSp login(String phone) {
        JsonObject member = server.store.where("members", "phone", phone).get(0);
        JsonObject keys = server.store.login(member);
        UserSp userSp = UserSp.sharedInstance();
        userSp.apiKey = keys.get("apiKey").getAsString();
        userSp.apiSecurity = keys.get("apiSecurity").getAsString();
        userSp.Token = keys.get("token").getAsString();
        userSp.uid = keys.get("uid").getAsString();
        userSp.UserPhone = phone;
        JsonObject company = server.store.find("companies", member.get("companyId").getAsString());
        userSp.saveCompany(company == null ? null : CargoServer.GSON.fromJson(company, CompanyEntity.class));
        return userSp;
    }

    /** Opens the main screen, taps the tab at index as a user would, and gives that tab's page. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F openTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.main_tab_order, R.id.main_tab_demand, R.id.main_tab_wallet, R.id.main_tab_user};
        tap(main.findViewById(tabs[index]));
        return (F) ((MainFragmentAdapter) ((ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter()).getItem(index);
    }

    /** Taps a view as a user would; the main looper then runs what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view under this one that shows the text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives the form what a picker would return, through the row that opens the picker. */
    protected static void answer(Activity activity, int row, Intent data) {
        tap(activity.findViewById(row));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** Commits the form and checks the message it gives. */
    protected static void commitSays(Activity activity, String message) {
        tap(activity.findViewById(R.id.commit_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls to the end as a user would: once the layout has ended its last load, it loads more. */
    protected static void loadMore(BGARefreshLayout layout) {
        waitFor(() -> !layout.isLoadingMore());
        layout.beginLoadingMore();
    }

    /**
     * The item counts the adapter shows after each change from now on. A list that rests at its
     * end loads the next page by itself, so a count between two pages may not be seen by waitFor.
     */
    protected static List<Integer> counts(RecyclerView.Adapter<?> adapter) {
        List<Integer> counts = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counts.add(adapter.getItemCount());
            }
        });
        return counts;
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The app's clock moves on with the wait, so delayed work (animations, debounces) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
