/*
 * Renders a masked code entry as a grid of one-character EditText cells, with read-only separator
 * labels wherever the mask has a '-'. The XML attributes are read in the constructor, and the grid
 * is built in a posted pass after attach, once the width is known. Each cell's tag is its index in
 * editTextArray. The key, text and focus listeners use that index to move focus between
 * neighbouring cells. The cell texts are joined for getRawText and the callbacks, and setRawText
 * spreads a pasted string back across the cells.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView.OnEditorActionListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.CustomPasswordTransformationMethod
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class MSInputWidget : LinearLayout {

    /**
     * The number of mask positions, cells and separators together, placed in each row; it also
     * sets each slot's width.
     */
    private var fieldsPerLine = 11
    private val groupSeparator = '-'
    private val maskItem = '#'
    private var fieldMask = "##########"

    /**
     * Holds the indices in fieldMask whose character is the separator. buildInput draws a label
     * instead of a cell at those positions.
     */
    private val separatorPositionArray = arrayListOf<Int>()

    /**
     * Cells in left-to-right order; a cell's tag equals its index here.
     */
    private val editTextArray = arrayListOf<EditText>()

    private var imeOptions = EditorInfo.IME_ACTION_NONE;

    private var fieldTextSize = 0F
    private var fieldTextColor = 0
    private var fieldInputType = 0
    private var fieldIsPassword = false
    private var isInitialized = false
    private var attrs: AttributeSet? = null
    private var textWatcher: WidgetInputTextWatcher? = null
    private var editorListener: WidgetInputDelegate? = null
    private var widgetInputFocusChangeListener: WidgetInputFocusChangeListener? = null
    /**
     * Invoked on every touch release on any cell.
     */
    var onViewClick: (() -> Unit?)? = null
    var onCompleted: () -> Unit = { }
    var isHidden = false


    /**
     * Whether any cell of the widget has focus, so the listener hears one change when focus enters
     * or leaves the widget, not one per cell.
     */
    private var hasFocus: Boolean = false
    /**
     * Joins the cell texts with no separators; empty cells add nothing, so the result can be
     * shorter than the cell count.
     */
    fun getRawText(): String {
        var rawText = ""
        editTextArray.forEach {
            rawText += it.text
        }
        return rawText
    }

    /**
     * Strips separators, then puts character i into cell i. Cells past the string's end keep their
     * text, so "12-34" fills cells 0 to 3 only, and an empty string changes nothing.
     */
    fun setRawText(text: String) {
        val string = text.replace(groupSeparator.toString(), "")
        editTextArray.forEachIndexed { index, s ->
            if (index + 1 <= string.length)
                s.setText(string[index].toString())
        }

    }

    /**
     * Walks the mask, taking the next cell's text at each '#' and copying any other mask
     * character; mask "##-##" with cells 1,2,3,4 gives "12-34".
     */
    fun getTextWithSeparator(): String {
        var textWithSeparator = ""
        var editTextArrIndex = 0
        for (i in 0 until fieldMask.length) {
            val fieldChar = fieldMask[i]
            // editTextArrIndex advances only after a cell's text is used. Once the cells run out,
            // the remaining mask characters, including '#', are copied as they are.
            textWithSeparator = if (fieldChar == maskItem && editTextArrIndex <= editTextArray.lastIndex) {
                val textOfTextView = editTextArray[editTextArrIndex].text
                "" + textWithSeparator + textOfTextView
                    .also { editTextArrIndex++ }
            } else
                "" + textWithSeparator + fieldChar
        }
        return textWithSeparator
    }

    /**
     * Without attributes the default ten-position mask is kept and no separator positions are
     * recorded.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.MSInputWidget)
        fieldTextSize = a.getDimension(R.styleable.MSInputWidget_ms_input_d_textSize, 0f)
        fieldsPerLine = a.getInteger(R.styleable.MSInputWidget_ms_input_e_fieldsPerLine, 11)
        fieldTextColor = a.getColor(
            R.styleable.MSInputWidget_ms_input_c_textColor,
            context.getColorCompat(R.color.colorPrimary)
        )
        fieldInputType = a.getInt(R.styleable.MSInputWidget_ms_input_a_inputType, 0)
        // The mask attribute is required; a missing value throws at inflation.
        fieldMask = a.getString(R.styleable.MSInputWidget_ms_input_b_mask)!!
        fieldIsPassword = a.getBoolean(R.styleable.MSInputWidget_ms_input_h_isPassword, false)
        isHidden = a.getBoolean(R.styleable.MSInputWidget_ms_input_g_isHidden, false)
        imeOptions = a.getInt(R.styleable.MSInputWidget_ms_input_f_imeOptions, EditorInfo.IME_ACTION_NONE)

        // Separator positions are fixed here from the mask, before any cell exists.
        for (index in fieldMask.indices) {
            if (fieldMask[index] == groupSeparator) {
                separatorPositionArray.add(index)
            }
        }
        this.attrs = attrs
        a.recycle()
    }

    /**
     * Counts every mask position, separators included.
     */
    private val fieldNumbers: Int
        get() = fieldMask.length

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A build is posted on every attach, but only the first one to run adds the cells.
        buildInput()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        toastMe("focus")
    }

    /**
     * Runs the build in a posted task, so it sees the laid-out width; isInitialized keeps a second
     * attach from adding the rows again.
     */
    private fun buildInput() {
        post {
            if (isInitialized) return@post

            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

            // With a width of 1100 px and 11 per line, each slot is 100 px, the margin is 20 px
            // and a cell or label is 80 px wide.
            val fieldSlotWidth = (width / fieldsPerLine)
            val rightMarging = (fieldSlotWidth / 5)

            val editLayoutParams = LayoutParams(fieldSlotWidth - rightMarging, LayoutParams.MATCH_PARENT)

            // Row count rounds up: 14 positions at 11 per line give 2 rows.
            val repeat = Math.ceil(fieldNumbers / fieldsPerLine.toDouble()).toInt()

            repeat(repeat) { row ->
                val rowLayout = LinearLayout(context)
                addView(rowLayout)
                rowLayout.orientation = HORIZONTAL
                rowLayout.gravity = Gravity.CENTER_HORIZONTAL
                // Only rows at or past the last full row use the remainder. For 14 positions, row
                // 0 gets 11 and row 1 gets 3. For 22, both rows get 11, because no row index
                // reaches 2.
                val repeatItemsInRow =
                    if (row >= fieldNumbers / fieldsPerLine) (fieldNumbers.mod(fieldsPerLine)) else fieldsPerLine
                repeat(repeatItemsInRow) { col ->
                    val absoluteFieldPosition = row * fieldsPerLine + col
                    // Position in the whole mask, which is matched against the separator indices
                    // found in the constructor.
                    if (separatorPositionArray.contains(absoluteFieldPosition)) {
                        rowLayout.addView(generateSeparatorView(editLayoutParams))
                    } else {
                        rowLayout.addView(generateEditTextView(editLayoutParams, rightMarging))
                    }
                }
            }

            // Only the last cell gets the configured IME action; its NEXT and DONE are forwarded
            // to the delegate.
            if (editTextArray.size > 0) {
                editTextArray.last().imeOptions = imeOptions
                editTextArray.last().setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT -> {
                            editorListener?.onActionNext()
                        }
                        EditorInfo.IME_ACTION_DONE -> {
                            editorListener?.onActionDone()
                        }
                    }
                    // Returning true consumes every action, including ones not forwarded.
                    return@OnEditorActionListener true
                })
            }
            isInitialized = true
        }
    }

    /**
     * Labels share the cells' layout params, size and colour, so they line up in the grid.
     */
    private fun generateSeparatorView(editTextLP: LayoutParams): MaterialTextView {
        val view = MaterialTextView(context)
        view.id = View.generateViewId()
        view.text = groupSeparator.toString()
        view.textSize = fieldTextSize
        view.setTextColor(fieldTextColor)
        view.layoutParams = editTextLP
        view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        return view
    }

    private fun generateEditTextView(
        editTextLP: LayoutParams,
        editTextRightMargin: Int
    ): TextInputEditText {
        val editText = TextInputEditText(context)
        editText.id = View.generateViewId()
        // The tag is the index this cell will have once it is added at the end of this method.
        editText.tag = editTextArray.size
        // Every cell but the last gets an end margin and IME_ACTION_NEXT. With mask "###-###"
        // there are 6 cells, so the test size < 5 holds for indices 0 to 4.
        if ((editTextArray.size < fieldNumbers - separatorPositionArray.size - 1)) {
            editTextLP.marginEnd = editTextRightMargin
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
        editText.setPadding(0, 0, 0, 0)
        editText.layoutParams = editTextLP
        editText.inputType = fieldInputType
        editText.setTextColor(fieldTextColor)
        editText.maxLines = 1
        editText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        editText.textSize = fieldTextSize
        editText.ellipsize = TextUtils.TruncateAt.END
        editText.background = editText.context.getDrawableCompat(R.drawable.bottom_border)
        // Allowing two characters lets a second keystroke arrive, which the first watcher below
        // then trims back to one.
        editText.filters = arrayOf(InputFilter.LengthFilter(2))
        editText.setTextCursorDrawable(editText.context.getDrawableCompat(R.drawable.cursor_drawable_black))

        if (isHidden) {
            editText.transformationMethod = CustomPasswordTransformationMethod.getInstance()
        }
        val popupMenu = PopupMenu(editText.context, editText).apply {
            menu.add(editText.context.getString(R.string.ms_paste)).setOnMenuItemClickListener {
                val clipboard: ClipboardManager =
                    editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A missing clip or missing text becomes an empty string, which leaves the cells
                // unchanged.
                val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                setRawText(text.orEmpty())
                true
            }
        }

        val gestureDetector =
            GestureDetector(editText.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    popupMenu.show()
                    super.onLongPress(e)
                }
            })

        // The key listener handles delete-to-previous and advance-to-next for hardware key events.
        editText.setOnKeyListener(setOnEditKeyListener)

        editText.onFocusChangeListener = setOnFocusChanged

        editText.setOnClickListener {
            (it as TextInputEditText).requestFocus()
            it.setSelection(it.text!!.length)
            showSoftKeyboard(it, editText.context)
        }

        // Returning true consumes every touch, so the cell's own touch handling does not run. The
        // focus, cursor and keyboard steps on release stand in for it, and the gesture detector
        // still sees the events so a long press opens the paste menu.
        editText.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                (v as TextInputEditText).requestFocus()
                v.setSelection(v.text!!.length)
                showSoftKeyboard(v, editText.context)
                handleItemClick()
            }
            gestureDetector.onTouchEvent(event);
            true;
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Keeps only the first character. The setText call fires this watcher again with
            // length 1, which stops the loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString().length > 1) {
                    editText.setText(s.first().toString())
                    editText.setSelection(editText.length())
                }
            }
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The callback gets the joined text of all cells after every change in any one cell,
            // including the trim above.
            override fun afterTextChanged(s: Editable?) {
                textWatcher?.afterTextChange(getRawText())
                val editTextTag = editText.tag as Int
                // Auto-advance on typing runs only when the input type equals TYPE_CLASS_TEXT
                // exactly; a class with added flags does not match. It also stops at the last
                // cell.
                if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
                    if (editTextTag < editTextArray.size - 1) {
                        if (!s.isNullOrEmpty()){
                            val nextEditTextTag = editTextTag + 1
                            editTextArray[nextEditTextTag].requestFocus()
                            editTextArray[nextEditTextTag].setSelection(editTextArray[nextEditTextTag].length())
                        }
                    }


                }
            }
        }
        )
        editTextArray.add(editText)
        return editText
    }

    /**
     * Shared by every cell. It restarts the cursor-like blink on the cell gaining focus and clears
     * it on the cell losing focus.
     */
    private val setOnFocusChanged = View.OnFocusChangeListener { view, hasFoc ->
        view?.clearAnimation()
        if (hasFoc) {
            if (!hasFocus) {
                hasFocus = true
                widgetInputFocusChangeListener?.onFocusChange(hasFocus)
            }
            // The selection move is posted, so it runs after the focus change has been handled.
            view?.startAnimation(setAnimation())
            view?.post {
                ((view) as TextInputEditText).setSelection((view.text!!.length))
            }
        } else {
            // The widget reports losing focus only when no cell still holds focus.
            if (editTextArray.filter { it.hasFocus() }.isEmpty()) {
                hasFocus = false
                widgetInputFocusChangeListener?.onFocusChange(hasFocus)
            }
        }
    }

    /**
     * Fades from opaque to clear over 500 ms and back, forever, so one full blink takes one
     * second.
     */
    private fun setAnimation(): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500
        alphaAnimation.interpolator = LinearInterpolator()
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE
        return alphaAnimation
    }

    /**
     * Returns false, so the key still reaches the cell's normal handling after the focus moves
     * here.
     */
    private val setOnEditKeyListener = OnKeyListener { v, keyCode, event ->
        var position = (v as TextInputEditText).tag as Int
        // On delete in an empty cell, focus moves back and the previous cell is cleared. In a
        // non-empty cell, only the previous cell's selection is moved, and focus stays.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (position > 0) {
                if (editTextArray[position].text.isNullOrEmpty()) {
                    editTextArray[position - 1].requestFocus()
                    editTextArray[position - 1].setText("")
                }
                editTextArray[position - 1].setSelection(editTextArray[position - 1].length())

            }
        } else if (position < editTextArray.size - 1 && event.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL) {
            // Any other key press moves focus to the next cell, except in the last cell.
            editTextArray[position + 1].requestFocus()
            editTextArray[position + 1].setSelection(editTextArray[position + 1].length())
        }
        // onCompleted fires on the release of a non-delete key in the last cell whenever that
        // cell holds text.
        if (position == editTextArray.size - 1 && event.action == KeyEvent.ACTION_UP && keyCode != KeyEvent.KEYCODE_DEL) {
            if (editTextArray[position].text.isNotEmpty()) {
                onCompleted()
            }
        }
        false
    }

    private fun handleItemClick() {
        onViewClick?.invoke()
    }

    fun setOnEditorActionListener(editorListener: WidgetInputDelegate) {
        this.editorListener = editorListener
    }

    fun addTextWatcher(textWatcher: WidgetInputTextWatcher) {
        this.textWatcher = textWatcher
    }

    fun setOnWidgetFocusListener(widgetInputFocusChangeListener: WidgetInputFocusChangeListener) {
        this.widgetInputFocusChangeListener = widgetInputFocusChangeListener
    }

    /**
     * A negative index is ignored, while an index past the last cell throws. The cell is focused,
     * the keyboard shown and the cursor put at the end.
     */
    fun setSelection(index: Int) {
        if (index < 0)
            return
        editTextArray[index].requestFocus()
        showSoftKeyboard(editTextArray[index], context)
        editTextArray[index].setSelection(editTextArray[index].text.length)
    }

    /**
     * Each call flips isHidden and swaps every cell between masked and plain display. It needs at
     * least one built cell, since last() throws on an empty list.
     */
    fun setTextHidden() {
        isHidden = !isHidden
        editTextArray.forEach {

            if (isHidden) {
                it.transformationMethod = CustomPasswordTransformationMethod.getInstance()
            } else {
                it.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            it.setSelection(it.text.length)
        }
        editTextArray.last().apply {
            editTextArray.last().setSelection(editTextArray.last().text!!.length)
        }
    }

    /**
     * Focuses the last non-empty cell, or cell 0 when all are empty; with cells 1,2,empty,empty it
     * picks index 1.
     */
    fun setSelectionLength() {
        var position = 0
        editTextArray.forEachIndexed { index, editText ->
            if (editText.text.isNotEmpty()) {
                position = index
            }
        }
        setSelection(position)
    }

    /**
     * Enables or disables every cell, then focuses the first cell and shows the keyboard in both
     * cases.
     */
    fun setEditable(canEdit: Boolean) {
        editTextArray.forEach {
            it.isEnabled = canEdit;
        }
        editTextArray.firstOrNull()?.requestFocus()
        editTextArray.firstOrNull()?.let { showSoftKeyboard(it, context) }
    }

}
