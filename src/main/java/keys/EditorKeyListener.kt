/*
 * Turns the release of the Enter key in an EditText into a call to editor.applyText with its
 * current text; all other key events are left unconsumed.
 */
package keys

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

internal class EditorKeyListener(private val editor: TileEditor): View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val eText = (v as EditText).text
            editor.applyText(eText)
            return true
        }
        return false
    }
}
