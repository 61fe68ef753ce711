package app.ui.home

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

// Every side gets a fixed 5 px gap; the constructor argument is not applied.
class SpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adjacent items each add 5 px, so gaps between items are 10 px and outer edges 5 px.
        outRect.left = 5
        outRect.right = 5
        outRect.bottom = 5
        outRect.top = 5
    }
}
