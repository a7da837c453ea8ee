/*
 * Locates the bottom tab bar in the current activity's view tree and reports each tab item's
 * frame, visual center and highlight size to JavaScript in dp, relative to the content view.
 * getBottomTabFrames runs on the UI thread and first looks for a shown BottomNavigationView,
 * taking the first direct child group of it that has four to six visible, measured children. If
 * that fails, it scores every ViewGroup in the window that looks like a low, horizontal row of
 * icon or label items and takes the best one. For each item, the icon and label views are found by
 * Material resource ids or by the largest ImageView or TextView, clipped to the item, and their
 * union gives the center and mask size. Each early exit and any exception resolve the promise with
 * an empty array.
 */
package com.jalmeren.onboardingtour;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OnboardingTourTabFramesModule extends ReactContextBaseJavaModule {
    /**
     * Written as coordinateSpace on every entry; the numbers are window coordinates shifted by the
     * content view's window origin.
     */
    private static final String COORDINATE_SPACE_WINDOW = "window";
    /**
     * Caps the output, so a matched group of six items still reports only the five leftmost.
     */
    private static final int EXPECTED_TAB_COUNT = 5;
    /**
     * Used when no icon or label frame exists: the center Y sits 32% down the item, e.g. a 168px
     * item at y=2232 gives 2232 + 53.76 = 2285.76px.
     */
    private static final double FALLBACK_ICON_CENTER_Y_RATIO = 0.32d;
    /**
     * Inclusive bounds on the number of visible children a group may have to count as a tab row;
     * the fallback scan also requires at least this many children with an icon or label.
     */
    private static final int MIN_TAB_ITEM_COUNT = 4;
    private static final int MAX_TAB_ITEM_COUNT = 6;

    OnboardingTourTabFramesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The name under which JavaScript finds this module in NativeModules.
        return "OnboardingTourTabFrames";
    }

    @ReactMethod
    public void getBottomTabFrames(Promise promise) {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.resolve(Arguments.createArray());
            return;
        }

        // View geometry must be read on the UI thread, so the whole lookup and the promise
        // resolution happen inside this runnable.
        activity.runOnUiThread(() -> {
            try {
                WritableArray responseArray = Arguments.createArray();

                View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();

                if (root == null) {
                    promise.resolve(responseArray);
                    return;
                }

                // Only the direct child groups of the navigation view are searched, so this yields
                // an empty list when its item container is nested deeper.
                List<View> tabItems = findTabItemViews(findBottomNavigationView(root, null));

                // The scoring scan is used when there is no shown BottomNavigationView or none of
                // its child groups has four to six visible children.
                if (tabItems.isEmpty()) {
                    tabItems = findFallbackTabItemViews(root);
                }

                if (tabItems.isEmpty()) {
                    promise.resolve(responseArray);
                    return;
                }

                // The primary path returns items in child order, so they are sorted by window left
                // edge here; views that lost their frame sort last.
                Collections.sort(tabItems, Comparator.comparingDouble(this::getViewLeftInWindow));

                // Subtracting this origin makes coordinates relative to the content view, e.g.
                // below a status bar drawn inside the window.
                WindowOffset windowOffset = getContentWindowOffset(activity);
                int tabCountToSend = Math.min(EXPECTED_TAB_COUNT, tabItems.size());

                for (int index = 0; index < tabCountToSend; index++) {
                    View itemView = tabItems.get(index);
                    ViewFrame itemFrame = getViewFrameInWindow(itemView);

                    // An item that is no longer visible is skipped, but index still counts it, so
                    // the output indexes can have gaps.
                    if (itemFrame == null) {
                        continue;
                    }

                    // Clipping to the item keeps an icon or label that spills outside its item
                    // from shifting the center or enlarging the mask.
                    ViewFrame iconFrame = clampFrameToItemBounds(
                        getViewFrameInWindow(findItemIconView(itemView)),
                        itemFrame
                    );
                    ViewFrame labelFrame = clampFrameToItemBounds(
                        getViewFrameInWindow(findItemLabelView(itemView)),
                        itemFrame
                    );
                    ViewFrame visualFrame = unionFrames(iconFrame, labelFrame);

                    double centerX = itemFrame.centerX();
                    double centerY = itemFrame.y + (itemFrame.height * FALLBACK_ICON_CENTER_Y_RATIO);
                    // centerSource tells the caller which frame supplied the center, so it can
                    // tell a measured center from the ratio estimate.
                    String centerSource = "item_fallback";

                    if (visualFrame != null) {
                        centerX = visualFrame.centerX();
                        centerY = visualFrame.centerY();
                        centerSource = "icon_label";
                    } else if (iconFrame != null) {
                        centerX = iconFrame.centerX();
                        centerY = iconFrame.centerY();
                        centerSource = "icon";
                    }

                    ViewFrame maskFrame = visualFrame == null
                        ? iconFrame != null ? iconFrame : labelFrame != null ? labelFrame : itemFrame
                        : visualFrame;
                    // A mask that does not overlap the item falls back to the whole item frame.
                    maskFrame = clampMaskFrameToItemBounds(maskFrame, itemFrame);
                    if (maskFrame == null) {
                        continue;
                    }

                    // Pixels are converted to dp after removing the offset, e.g. an item at window
                    // x=540px with zero offset and density 2.625 reports x≈205.71.
                    double x = toDp(itemFrame.x - windowOffset.x);
                    double y = toDp(itemFrame.y - windowOffset.y);
                    double width = toDp(itemFrame.width);
                    double height = toDp(itemFrame.height);
                    double centerXDp = toDp(centerX - windowOffset.x);
                    double centerYDp = toDp(centerY - windowOffset.y);
                    // Only the mask size is sent; the caller positions it around centerX and
                    // centerY.
                    double maskWidth = toDp(maskFrame.width);
                    double maskHeight = toDp(maskFrame.height);

                    WritableMap itemFrameMap = Arguments.createMap();
                    itemFrameMap.putInt("index", index);
                    itemFrameMap.putDouble("x", x);
                    itemFrameMap.putDouble("y", y);
                    itemFrameMap.putDouble("width", width);
                    itemFrameMap.putDouble("height", height);
                    itemFrameMap.putDouble("centerX", centerXDp);
                    itemFrameMap.putDouble("centerY", centerYDp);
                    itemFrameMap.putDouble("maskWidth", maskWidth);
                    itemFrameMap.putDouble("maskHeight", maskHeight);
                    itemFrameMap.putString("centerSource", centerSource);
                    itemFrameMap.putString("coordinateSpace", COORDINATE_SPACE_WINDOW);
                    responseArray.pushMap(itemFrameMap);
                }

                promise.resolve(responseArray);
            } catch (Exception error) {
                promise.resolve(Arguments.createArray());
            }
        });
    }

    /**
     * Returns the visible, measured children of the first direct child group whose visible child
     * count is four to six, in child order.
     */
    private List<View> findTabItemViews(BottomNavigationView navigationView) {
        if (navigationView == null) {
            return new ArrayList<>();
        }

        List<View> firstLevelChildren = getVisibleMeasuredDirectChildren(navigationView);

        for (int index = 0; index < firstLevelChildren.size(); index++) {
            View child = firstLevelChildren.get(index);

            if (!(child instanceof ViewGroup)) {
                continue;
            }

            ViewGroup itemContainer = (ViewGroup) child;
            List<View> itemViews = getVisibleMeasuredDirectChildren(itemContainer);

            if (isLikelyTabItemGroup(itemViews.size())) {
                return itemViews;
            }
        }

        return new ArrayList<>();
    }

    /**
     * Keeps child order and drops children that are hidden, zero-sized or fully clipped.
     */
    private List<View> getVisibleMeasuredDirectChildren(ViewGroup container) {
        List<View> visibleChildren = new ArrayList<>();

        for (int index = 0; index < container.getChildCount(); index++) {
            View child = container.getChildAt(index);

            if (isVisibleMeasuredView(child)) {
                visibleChildren.add(child);
            }
        }

        return visibleChildren;
    }

    /**
     * Depth-first search that does not descend into a matched view; a later shown
     * BottomNavigationView in traversal order replaces an earlier match.
     */
    private BottomNavigationView findBottomNavigationView(View view, BottomNavigationView bestMatch) {
        if (view instanceof BottomNavigationView && view.isShown()) {
            return (BottomNavigationView) view;
        }

        if (!(view instanceof ViewGroup)) {
            return bestMatch;
        }

        ViewGroup group = (ViewGroup) view;

        for (int index = 0; index < group.getChildCount(); index++) {
            bestMatch = findBottomNavigationView(group.getChildAt(index), bestMatch);
        }

        return bestMatch;
    }

    /**
     * Searches the whole window for the highest-scoring tab-row-like ViewGroup; its items come
     * back already sorted by left edge.
     */
    private List<View> findFallbackTabItemViews(View root) {
        double rootHeight = getRootHeight(root);
        TabItemContainerCandidate bestCandidate = findBestTabItemContainerCandidate(root, rootHeight, null);

        if (bestCandidate == null || bestCandidate.itemViews.isEmpty()) {
            return new ArrayList<>();
        }

        return bestCandidate.itemViews;
    }

    /**
     * Visits every ViewGroup in pre-order; only a strictly higher score replaces the current best,
     * so on a tie the one met first wins.
     */
    private TabItemContainerCandidate findBestTabItemContainerCandidate(
        View view,
        double rootHeight,
        TabItemContainerCandidate bestCandidate
    ) {
        if (!(view instanceof ViewGroup)) {
            return bestCandidate;
        }

        ViewGroup group = (ViewGroup) view;
        TabItemContainerCandidate candidate = evaluateTabItemContainerCandidate(group, rootHeight);

        if (candidate != null && (bestCandidate == null || candidate.score > bestCandidate.score)) {
            bestCandidate = candidate;
        }

        for (int index = 0; index < group.getChildCount(); index++) {
            bestCandidate = findBestTabItemContainerCandidate(group.getChildAt(index), rootHeight, bestCandidate);
        }

        return bestCandidate;
    }

    /**
     * Returns null unless the container is visible, has four to six visible children, sits in the
     * lower part of the window and its children form a wide, flat row with enough icons or labels.
     */
    private TabItemContainerCandidate evaluateTabItemContainerCandidate(ViewGroup container, double rootHeight) {
        if (!isVisibleMeasuredView(container)) {
            return null;
        }

        List<View> directChildren = getVisibleMeasuredDirectChildren(container);

        if (!isLikelyTabItemGroup(directChildren.size())) {
            return null;
        }

        ViewFrame containerFrame = getViewFrameInWindow(container);

        if (containerFrame == null || containerFrame.width <= 0 || containerFrame.height <= 0) {
            return null;
        }

        // The container's center must lie at or below 62% of the root height, e.g. at least 1488px
        // in a 2400px window; an unknown height of 0 skips this test.
        if (rootHeight > 0 && containerFrame.centerY() < rootHeight * 0.62d) {
            return null;
        }

        double minCenterX = Double.MAX_VALUE;
        double maxCenterX = -Double.MAX_VALUE;
        double minCenterY = Double.MAX_VALUE;
        double maxCenterY = -Double.MAX_VALUE;
        int childrenWithIconOrLabel = 0;

        for (View child : directChildren) {
            ViewFrame childFrame = getViewFrameInWindow(child);

            if (childFrame == null) {
                continue;
            }

            if (isVisibleMeasuredView(findItemIconView(child)) || isVisibleMeasuredView(findItemLabelView(child))) {
                childrenWithIconOrLabel += 1;
            }

            minCenterX = Math.min(minCenterX, childFrame.centerX());
            maxCenterX = Math.max(maxCenterX, childFrame.centerX());
            minCenterY = Math.min(minCenterY, childFrame.centerY());
            maxCenterY = Math.max(maxCenterY, childFrame.centerY());
        }

        if (childrenWithIconOrLabel < MIN_TAB_ITEM_COUNT) {
            return null;
        }

        double centerXSpread = maxCenterX - minCenterX;
        double centerYSpread = maxCenterY - minCenterY;
        // Child centers must span at least half the container width, e.g. five 216px items in a
        // 1080px row span 108..972 = 864px, which passes the 540px limit.
        if (centerXSpread < containerFrame.width * 0.50d) {
            return null;
        }

        // Child centers may differ vertically by at most 60% of the container height, which
        // rejects stacked layouts.
        if (centerYSpread > containerFrame.height * 0.60d) {
            return null;
        }

        // Favour containers with more icon/label items, a wider horizontal spread and a lower position.
        double score = (childrenWithIconOrLabel * 1000d) +
            centerXSpread +
            ((containerFrame.y + containerFrame.height) * 0.10d) -
            containerFrame.height;
        // A sorted copy is kept so the caller gets items in on-screen left-to-right order without
        // reordering the container's list.
        List<View> sortedItemViews = new ArrayList<>(directChildren);
        Collections.sort(sortedItemViews, Comparator.comparingDouble(this::getViewLeftInWindow));

        // For example, five icon items, spread 864, bottom at 2400px and height 146 score 5000 +
        // 864 + 240 - 146 = 5958.
        return new TabItemContainerCandidate(container, sortedItemViews, score);
    }

    /**
     * Tries the newer Material icon id, then the older design id, then the largest visible
     * ImageView under the item; returns null if none is visible.
     */
    private View findItemIconView(View itemView) {
        View view = findViewByMaterialId(itemView, "navigation_bar_item_icon_view");

        if (!isVisibleMeasuredView(view)) {
            view = findViewByMaterialId(itemView, "design_bottom_navigation_item_icon_view");
        }

        if (!isVisibleMeasuredView(view)) {
            view = findLargestVisibleImageView(itemView, null);
        }

        return isVisibleMeasuredView(view) ? view : null;
    }

    /**
     * Ids are tried in this order and the first visible match wins; otherwise the largest visible
     * TextView under the item is used.
     */
    private View findItemLabelView(View itemView) {
        String[] labelIds = {
            "navigation_bar_item_large_label_view",
            "navigation_bar_item_small_label_view",
            "design_bottom_navigation_item_large_label_view",
            "design_bottom_navigation_item_small_label_view"
        };

        for (String labelId : labelIds) {
            View labelView = findViewByMaterialId(itemView, labelId);

            if (isVisibleMeasuredView(labelView)) {
                return labelView;
            }
        }

        return findLargestVisibleTextView(itemView, null);
    }

    /**
     * Pre-order walk keeping the view with the largest pixel area; on equal area the first one
     * found stays.
     */
    private View findLargestVisibleImageView(View view, View bestMatch) {
        if (view instanceof ImageView && isVisibleMeasuredView(view)) {
            if (bestMatch == null || viewArea(view) > viewArea(bestMatch)) {
                bestMatch = view;
            }
        }

        if (!(view instanceof ViewGroup)) {
            return bestMatch;
        }

        ViewGroup group = (ViewGroup) view;

        for (int index = 0; index < group.getChildCount(); index++) {
            bestMatch = findLargestVisibleImageView(group.getChildAt(index), bestMatch);
        }

        return bestMatch;
    }

    /**
     * Same walk as for images, applied to TextViews.
     */
    private View findLargestVisibleTextView(View view, View bestMatch) {
        if (view instanceof TextView && isVisibleMeasuredView(view)) {
            if (bestMatch == null || viewArea(view) > viewArea(bestMatch)) {
                bestMatch = view;
            }
        }

        if (!(view instanceof ViewGroup)) {
            return bestMatch;
        }

        ViewGroup group = (ViewGroup) view;

        for (int index = 0; index < group.getChildCount(); index++) {
            bestMatch = findLargestVisibleTextView(group.getChildAt(index), bestMatch);
        }

        return bestMatch;
    }

    /**
     * getIdentifier returns 0 for an unknown name, which makes this return null; otherwise
     * findViewById searches the root and its descendants.
     */
    private View findViewByMaterialId(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());

        if (id <= 0) {
            return null;
        }

        return root.findViewById(id);
    }

    /**
     * Bounding box of both frames; if one is null the other is returned as is, and null results
     * only when both are null.
     */
    private ViewFrame unionFrames(ViewFrame left, ViewFrame right) {
        if (left == null && right == null) {
            return null;
        }

        if (left == null) {
            return right;
        }

        if (right == null) {
            return left;
        }

        double x = Math.min(left.x, right.x);
        double y = Math.min(left.y, right.y);
        double maxX = Math.max(left.x + left.width, right.x + right.width);
        double maxY = Math.max(left.y + left.height, right.y + right.height);

        return new ViewFrame(x, y, maxX - x, maxY - y);
    }

    /**
     * Intersection of the two frames; null when they do not overlap with positive area, e.g. a
     * frame spanning x 0..10 against an item spanning x 10..20.
     */
    private ViewFrame clampFrameToItemBounds(ViewFrame frame, ViewFrame itemFrame) {
        if (frame == null || itemFrame == null) {
            return null;
        }

        double left = Math.max(frame.x, itemFrame.x);
        double top = Math.max(frame.y, itemFrame.y);
        double right = Math.min(frame.x + frame.width, itemFrame.x + itemFrame.width);
        double bottom = Math.min(frame.y + frame.height, itemFrame.y + itemFrame.height);

        if (right <= left || bottom <= top) {
            return null;
        }

        return new ViewFrame(left, top, right - left, bottom - top);
    }

    private ViewFrame clampMaskFrameToItemBounds(ViewFrame frame, ViewFrame itemFrame) {
        ViewFrame clampedFrame = clampFrameToItemBounds(frame, itemFrame);

        if (clampedFrame == null && itemFrame != null) {
            return itemFrame;
        }

        return clampedFrame;
    }

    /**
     * Window pixel coordinates from getLocationInWindow; null for a view that fails the visibility
     * check.
     */
    private ViewFrame getViewFrameInWindow(View view) {
        if (!isVisibleMeasuredView(view)) {
            return null;
        }

        int[] windowCoordinates = new int[2];
        view.getLocationInWindow(windowCoordinates);

        return new ViewFrame(
            windowCoordinates[0],
            windowCoordinates[1],
            view.getWidth(),
            view.getHeight()
        );
    }

    /**
     * isShown needs the view and all its ancestors to be visible, and getGlobalVisibleRect returns
     * false for views clipped fully off screen.
     */
    private boolean isVisibleMeasuredView(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }

        Rect visibleRect = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(visibleRect);

        return isVisible && visibleRect.width() > 0 && visibleRect.height() > 0;
    }

    private int getViewBottomInWindow(View view) {
        int[] windowCoordinates = new int[2];
        view.getLocationInWindow(windowCoordinates);
        return windowCoordinates[1] + view.getHeight();
    }

    /**
     * Sort key for left-to-right ordering; Double.MAX_VALUE moves views without a frame to the
     * end.
     */
    private double getViewLeftInWindow(View view) {
        ViewFrame frame = getViewFrameInWindow(view);
        return frame == null ? Double.MAX_VALUE : frame.x;
    }

    /**
     * Prefers the height of the view's root and falls back to the view's own height; 0 switches
     * off the lower-position test.
     */
    private double getRootHeight(View view) {
        if (view == null) {
            return 0;
        }

        View rootView = view.getRootView();

        if (rootView != null && rootView.getHeight() > 0) {
            return rootView.getHeight();
        }

        return view.getHeight();
    }

    private int viewArea(View view) {
        return view.getWidth() * view.getHeight();
    }

    /**
     * Divides pixels by display density, e.g. 420px at density 2.625 is 160dp; missing or
     * non-positive density leaves the value in pixels.
     */
    private double toDp(double value) {
        DisplayMetrics displayMetrics = getReactApplicationContext().getResources().getDisplayMetrics();

        if (displayMetrics == null || displayMetrics.density <= 0) {
            return value;
        }

        return value / displayMetrics.density;
    }

    /**
     * Window origin of the android.R.id.content view in pixels; (0, 0) when it is missing or not
     * visible, leaving coordinates window-relative.
     */
    private WindowOffset getContentWindowOffset(Activity activity) {
        if (activity == null) {
            return new WindowOffset(0, 0);
        }

        View content = activity.findViewById(android.R.id.content);

        if (!isVisibleMeasuredView(content)) {
            return new WindowOffset(0, 0);
        }

        int[] windowCoordinates = new int[2];
        content.getLocationInWindow(windowCoordinates);

        return new WindowOffset(windowCoordinates[0], windowCoordinates[1]);
    }

    private boolean isLikelyTabItemGroup(int childCount) {
        return childCount >= MIN_TAB_ITEM_COUNT && childCount <= MAX_TAB_ITEM_COUNT;
    }

    /**
     * Pixel offset subtracted from window coordinates before conversion to dp.
     */
    private static class WindowOffset {
        final double x;
        final double y;

        WindowOffset(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Immutable rectangle in window pixel coordinates.
     */
    private static class ViewFrame {
        final double x;
        final double y;
        final double width;
        final double height;

        ViewFrame(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        double centerX() {
            return this.x + (this.width / 2);
        }

        double centerY() {
            return this.y + (this.height / 2);
        }
    }

    /**
     * A scored tab-row candidate; itemViews are already sorted by left edge.
     */
    private static class TabItemContainerCandidate {
        final ViewGroup containerView;
        final List<View> itemViews;
        final double score;

        TabItemContainerCandidate(ViewGroup containerView, List<View> itemViews, double score) {
            this.containerView = containerView;
            this.itemViews = itemViews;
            this.score = score;
        }
    }
}
