/*
 * Drives the chat screen against the server that StandInServer provides. Each test sets server
 * config, may log in, opens ChatAiActivity from a throwaway host activity, then acts through
 * clicks, the send button, popup menu items and a reflective pull-to-refresh. Results are checked
 * in three places: the adapter's data list, RecyclerView rows laid out at a fixed size, and the
 * rows stored by the chat DAO. Question numbers in replies come from the server counting the user
 * messages it received, which is how tests see how much context the app sent.
 */
package com.cynemex.ai15.ui

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupMenu
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cynemex.ai15.AppTestBase
import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.ChatInfo
import com.xxtzhinedh.ltxz.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs 4 and 5: chat with a model (send, streamed reply, stored, copy) and its history, menu, failure and back dialogs. */
class ChatAiTest : AppTestBase() {
    /**
     * A getter, so each use asks DatabaseSingle for the database again instead of holding one DAO.
     */
    private val dao get() = DatabaseSingle.getInstance().db.chatInfoDao()

    @Before
    fun config() {
        // Sets the paywall and continuous-chat keys to the same values StandInServer's constructor
        // uses, before each test; tests that need other values overwrite them afterwards.
        server.config["need_pay"] = true
        server.config["free_use_count"] = 3
        server.config["aitool_continuous_chat_count"] = 5
    }

    /**
     * Opens the screen the way the app does, through ChatAiActivity.startActivity with the model
     * whose title matches. first throws NoSuchElementException if no model has that title.
     */
    private fun open(title: String): ChatAiActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatAiActivity.startActivity(host, ChatAiActivity.getModelList(host).first { it.title == title })
        return nextActivity(host) as ChatAiActivity
    }

    /**
     * Lays the list out in a 1000 by 200000 px box so every adapter position gets a bound view
     * holder; at a normal height, off-screen positions would have none and the !! would throw.
     */
    private fun rows(a: ChatAiActivity): List<View> {
        idle()
        val rv = a.viewBinding.recyclerView
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 200000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Waits until no response is in flight and the last item is a reply (role 0) quoting the text
     * in the server's “…” form, then returns that reply.
     */
    private fun send(a: ChatAiActivity, text: String): String {
        a.viewBinding.editText.setText(text)
        click(a.viewBinding.sendLayout)
        waitFor { !a.isResponse && a.adapter.data.last().let { it.role == 0 && it.content.contains("“$text”") } }
        return a.adapter.data.last().content
    }

    private fun stored(modelType: String) = dao.getInfoInModelTypePage(modelType, Int.MAX_VALUE, 1000, 0)

    /**
     * Fires the item through the listener ShadowPopupMenu recorded for the latest popup, which
     * simulates choosing the item without touching popup views.
     */
    private fun menu(a: ChatAiActivity, id: Int) {
        click(a, R.id.imgClickRight)
        val pm: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(pm).onMenuItemClickListener.onMenuItemClick(pm.menu.findItem(id))
        idle()
    }

    /**
     * Calls the listener held in SwipeRefreshLayout's private mListener field to act as a
     * pull-down. This skips the gesture and ignores whether the layout is enabled, so tests check
     * isEnabled themselves.
     */
    private fun pullDown(a: ChatAiActivity) {
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(a.viewBinding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /**
     * Asserts that the dialog under the tag shows the expected text, then confirms it; the !! fail
     * at once if the fragment or its Dialog is absent.
     */
    private fun yes(a: ChatAiActivity, tag: String, text: String) {
        val d = dialog(a, tag)!!.dialog!!
        assertEquals(text, text(d.findViewById(R.id.tvContext)))
        click(d.findViewById(R.id.tvClickYes))
    }

    @Test
    fun chatWithModel() {
        // Empty input is refused with a toast. While logged out, send asks to log in, confirming
        // opens LoginActivity, and nothing is added beyond the single first item.
        val a = open("对话")
        click(a.viewBinding.sendLayout)
        assertEquals("请输入内容", lastToast())
        a.viewBinding.editText.setText("你好")
        click(a.viewBinding.sendLayout)
        yes(a, "PublicDialog", "还未登录，是否立即登录？")
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(1, a.adapter.data.size)

        login()
        val reply = send(a, "你好")
        // The server echoes the system setting it received, so finding a.info.system in the reply
        // shows the model's setting was sent.
        assertTrue(reply, reply.startsWith("你说的是“你好”。这是第1个问题") && reply.contains(a.info.system))
        val r = rows(a)
        // Three rows: the welcome row, the user's message and the reply. Only the last two are
        // stored, user (role 1) first.
        assertEquals(3, r.size)
        assertTrue(shown(r[0], R.id.linShowAIFirst))
        assertEquals("你好", text(r[1].findViewById(R.id.tvMeContent)))
        assertTrue(shown(r[1], R.id.meLayout) && !shown(r[1], R.id.aiLayout))
        assertEquals(reply, text(r[2].findViewById(R.id.tvAiContent)))
        assertTrue(shown(r[2], R.id.aiLayout) && shown(r[2], R.id.answerCompleteLayout) && !shown(r[2], R.id.aiWaitingLayout))
        assertEquals(listOf(1 to "你好", 0 to reply), stored("common").map { it.role to it.content })

        click(r[2].findViewById(R.id.imgCopyVisibleAi))
        assertEquals(reply, a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())
    }

    @Test
    fun historyPagesAndClearMenu() {
        // With 25 rows of type common, each pull puts up to 10 older rows ahead of the list:
        // h16–h25, then h6–h25, then h1–h25. The third pull brings only 5 and the refresh is
        // disabled. The marker item (isIgnore) stays at the end of the loaded history, at index 10
        // after the first page. The one historian row shows that loading and clearing stay within
        // one model type.
        for (i in 1..25) dao.insert(ChatInfo("common", i % 2, 1000L + i, "", "h$i", false, 0))
        dao.insert(ChatInfo("historian", 1, 5000L, "", "other", false, 0))
        val a = open("对话")
        assertTrue(a.viewBinding.swipeRefresh.isEnabled)
        assertEquals(1, a.adapter.data.size)
        assertEquals("下拉查看记录", text(rows(a)[0].findViewById(R.id.tvHistoryContent)))

        pullDown(a)
        assertEquals((16..25).map { "h$it" }, a.adapter.data.dropLast(1).map { it.content })
        assertTrue(a.adapter.data.last().isIgnore)
        assertEquals("以上是历史消息", text(rows(a)[10].findViewById(R.id.tvHistoryContent)))
        assertTrue(a.viewBinding.swipeRefresh.isEnabled)
        pullDown(a)
        assertEquals((6..25).map { "h$it" }, a.adapter.data.dropLast(1).map { it.content })
        assertTrue(a.viewBinding.swipeRefresh.isEnabled)
        pullDown(a)
        assertEquals((1..25).map { "h$it" }, a.adapter.data.dropLast(1).map { it.content })
        assertFalse(a.viewBinding.swipeRefresh.isEnabled)

        // Menu item 3 opens feedback. Item 2 clears the screen to its single item, hides the
        // history hint and deletes only this model's stored rows.
        menu(a, 3)
        assertEquals(FeedBackActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        menu(a, 2)
        assertEquals(1, a.adapter.data.size)
        assertFalse(shown(rows(a)[0], R.id.historyLayout))
        assertTrue(stored("common").isEmpty())
        assertEquals(1, stored("historian").size)
    }

    @Test
    fun historyEndsOnAFullLastPage() {
        // With exactly 20 rows, the second pull still brings a full page of 10, yet the refresh
        // ends disabled. So the end is not judged only by a short page.
        for (i in 1..20) dao.insert(ChatInfo("common", i % 2, 1000L + i, "", "h$i", false, 0))
        val a = open("对话")
        pullDown(a)
        assertTrue(a.viewBinding.swipeRefresh.isEnabled)
        pullDown(a)
        assertEquals((1..20).map { "h$it" }, a.adapter.data.dropLast(1).map { it.content })
        assertFalse(a.viewBinding.swipeRefresh.isEnabled)
    }

    @Test
    fun continuousChatIsCutAtTheConfiguredCountAndTrimMenu() {
        server.config["need_pay"] = false
        server.config["aitool_continuous_chat_count"] = 2
        login()
        val a = open("对话")
        // With the count at 2, question numbers run 1, 2, 1, 2, 1: the app sends at most two user
        // messages of context before starting over. Eleven items result, the welcome item plus
        // five question and reply pairs.
        val n = listOf("q1", "q2", "q3", "q4", "q5").map { send(a, it).substringAfter("这是第").substringBefore("个问题") }
        assertEquals(listOf("1", "2", "1", "2", "1"), n)
        assertEquals(11, a.adapter.data.size)
        // Item 1 drops the newest four items, q4 and q5 with their replies, leaving 7 items and 6
        // stored rows; its title is read from the latest popup afterwards.
        menu(a, 1)
        assertEquals("删除最近四条记录", ShadowPopupMenu.getLatestPopupMenu().menu.findItem(1).title)
        assertEquals(listOf("", "q1", "q2", "q3"), a.adapter.data.filter { it.role == 1 || it.isIgnore }.map { if (it.isIgnore) "" else it.content })
        assertEquals(7, a.adapter.data.size)
        assertEquals(listOf("q1", "q2", "q3"), stored("common").filter { it.role == 1 }.map { it.content })
        assertEquals(6, stored("common").size)
        // After the trim, q6 counts as question 1, so the trim also starts a new context; clearing
        // with item 2 does the same for q7.
        assertTrue(send(a, "q6").contains("这是第1个问题"))
        menu(a, 2)
        assertTrue(send(a, "q7").contains("这是第1个问题"))
    }

    @Test
    fun freeTextEntryGreetsAndSends() {
        login()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starting with text instead of a model sends that text at once, and the first row shows
        // wsndaidhzj_text2 as its title.
        ChatAiActivity.startActivity(host, "你好")
        val a = nextActivity(host) as ChatAiActivity
        waitFor { !a.isResponse && a.adapter.data.last().content.startsWith("你说的是“你好”") }
        assertEquals(a.getString(R.string.wsndaidhzj_text2), text(rows(a)[0].findViewById(R.id.tvTitles)))
    }

    @Test
    fun failedReplyDialogRemovesTheMessage() {
        login()
        val a = open("对话")
        // 4001 characters exceed the server's 4000 limit even as the newest message alone, so it
        // answers 400 and the app shows PublicDialog8. The question stays listed and stored
        // without a reply, and confirming clears both.
        a.viewBinding.editText.setText("长".repeat(4001))
        click(a.viewBinding.sendLayout)
        waitFor { dialog(a, "PublicDialog8") != null }
        assertFalse(a.isResponse)
        assertEquals(2, a.adapter.data.size)
        assertEquals(1, stored("common").size)
        yes(a, "PublicDialog8", "是否清空所有历史记录？")
        assertEquals(1, a.adapter.data.size)
        assertTrue(stored("common").isEmpty())
    }

    @Test
    fun contextPastTheLimitIsCutToTheNewestMessageAndResent() {
        server.config["need_pay"] = false
        login()
        val a = open("历史专家")
        // The first reply quotes the 2500-character question, so the next request totals over 4000
        // while its newest message fits; the server answers 413. The app then resends only the
        // newest message, which counts as question 1, and no failure dialog appears.
        send(a, "长".repeat(2500))
        assertTrue(send(a, "短").contains("这是第1个问题"))
        assertNull(dialog(a, "PublicDialog8"))
    }

    @Test
    fun backWhileAnsweringAsksAndDropsTheQuestion() {
        login()
        val a = open("历史专家")
        a.viewBinding.editText.setText("问题")
        a.viewBinding.sendLayout.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10000
        // Runs main-looper tasks one at a time until a response is in flight, for at most 10 s, so
        // the finish click lands while the answer is pending.
        while (!a.isResponse && System.currentTimeMillis() < end) if (!looper.isIdle) looper.runOneTask()
        click(a, R.id.imgClickFinish)
        assertFalse(a.isFinishing)
        yes(a, "PublicDialog6", "退出页面，即放弃本次操作")
        assertTrue(a.isFinishing)
        // Confirming PublicDialog6 finishes the screen, and no user row of the abandoned question
        // is kept for the model.
        assertTrue(stored("historian").none { it.role == 1 })
    }

    @Test
    fun quickQuestionsGoThroughUseCountAndPayGate() {
        // With one free use, the first quick question (lszj1) is sent and stored, becomes the
        // historian's old-history context and leaves the edit box empty. The second is refused
        // with 402, which opens PayActivity with the server's message as toast and adds nothing,
        // so 3 items remain.
        server.config["free_use_count"] = 1
        login()
        val a = open("历史专家")
        val w = rows(a)[0]
        assertTrue(shown(w, R.id.linVisibleFast))
        assertEquals(a.getString(R.string.lszj1), text(w.findViewById(R.id.tvClick1)))
        click(w.findViewById(R.id.tvClick1))
        val q = a.getString(R.string.lszj1)
        waitFor { !a.isResponse && a.adapter.data.last().content.startsWith("你说的是“$q”") }
        assertEquals(listOf(1 to q), stored("historian").filter { it.role == 1 }.map { it.role to it.content })
        assertEquals("", text(a.viewBinding.editText))
        assertEquals(q, DatabaseSingle.getInstance().db.chatHistoryOldDao().getInfoInModelTypeSingle("historian").context)

        click(rows(a)[0].findViewById(R.id.tvClick2))
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(PayActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("免费次数已用完，请开通会员", lastToast())
        assertEquals(3, a.adapter.data.size)
        assertTrue(a.adapter.data.none { it.content == a.getString(R.string.lszj2) })
    }
}
