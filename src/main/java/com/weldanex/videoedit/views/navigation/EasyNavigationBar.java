/*
 * Builds its children in code at build(): a weighted ViewPager, a one-pixel divider and a row of
 * equal-width tabs inflated from a layout, one per title. The setters only store values, so they
 * take effect only when build() runs next; build() again removes the old views and makes fresh
 * ones. Tab taps and page changes both end in select, which sets icon, text colour and selected
 * state for every tab. Tab count follows the title array while page count follows the fragment
 * list; the two lengths are set separately.
 */
package com.weldanex.videoedit.views.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldanex.videoedit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar over a ViewPager of fragments. Configure with the chained setters, then build().
 * Fragments get setUserVisibleHint as their page is selected, which starts BaseFragment's lazy load.
 */
public class EasyNavigationBar extends LinearLayout {
    /**
     * Empty defaults let build() run without configuration, giving no tabs rather than a null
     * failure.
     */
    private String[] titleItems = {};
    private int[] normalIcons = {}, selectIcons = {};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Read on each touch event by the pager below, so changing it after build() takes effect at
     * once.
     */
    private boolean canScroll = true;
    private ViewPager viewPager;
    private final List<View> tabs = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIcons) {
        this.normalIcons = normalIcons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIcons) {
        this.selectIcons = selectIcons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        tabs.clear();
        // With scrolling off both methods return false, so swipes are neither intercepted nor
        // handled; tab taps still change pages through setCurrentItem.
        viewPager = new ViewPager(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        // The pager needs an id, because FragmentPagerAdapter adds its fragments to the container
        // with that id and tags them by it.
        viewPager.setId(R.id.mViewPager);
        // Height 0 with weight 1 gives the pager all space left above the divider and tabs.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(getContext());
        line.setId(R.id.common_horizontal_line);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setId(R.id.navigation_ll);
        tabLayout.setBackgroundColor(0xFFFFFFFF);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titleItems.length; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.navigation_tab_layout, tabLayout, false);
            ((TextView) tab.findViewById(R.id.tab_text_tv)).setText(titleItems[i]);
            final int index = i;
            // Jumps without animation; the page change listener then updates the tab highlight.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        // Keeps every page alive: four fragments give a limit of 4; with no fragments the limit is
        // 1.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // getItem returns the list's own instances, so the fragments passed in are the ones shown.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the first tab at build time, as no page selection event fires for the initial
        // page.
        select(0);
        return this;
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            boolean selected = i == position;
            int[] icons = selected ? selectIcons : normalIcons;
            // An icon array shorter than the tab list leaves the later tabs' icons unchanged.
            if (i < icons.length) {
                ((ImageView) tab.findViewById(R.id.tab_icon_iv)).setImageResource(icons[i]);
            }
            ((TextView) tab.findViewById(R.id.tab_text_tv)).setTextColor(selected ? getResources().getColor(R.color.main_color) : 0xFF999999);
            // Selected state lets state-list drawables in the tab layout follow the current page.
            tab.setSelected(selected);
        }
    }
}
