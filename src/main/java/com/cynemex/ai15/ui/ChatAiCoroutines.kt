package com.cynemex.ai15.ui

import com.cynemex.ai15.database.DatabaseSingle
import com.cynemex.ai15.database.entity.ChatInfo

internal suspend fun ChatAiActivity.trimChatList(list: List<ChatInfo>) {
    // Delete at most the four newest entries from the database
    var count = 0
    for (i in (list.size - 1) downTo 0) {
        if (count < 4) {
            DatabaseSingle.getInstance().db.chatInfoDao().delete(list[i].time)
            count++
        }
    }
    // list is adapter.data, so each call drops the current last row: the four newest rows go.
    adapter.removeAt(list.size - 1)
    adapter.removeAt(list.size - 1)
    adapter.removeAt(list.size - 1)
    // Checked between removals: two rows left resets historyCount.
    if (adapter.data.size == 2) historyCount = 0
    adapter.removeAt(list.size - 1)
    // The cut position may not point past the rows that are left.
    continuousPosition = minOf(continuousPosition, list.count { (it.role == 0 || it.role == 1) && !it.isIgnore && it.id == 0 } - 1)
}

internal suspend fun ChatAiActivity.loadHistoryOnInit() = getHistoryData()

internal suspend fun ChatAiActivity.clearErrorInfoFromBackOk1() = deleteErrorInfoDatabase()

internal suspend fun ChatAiActivity.clearErrorInfoFromBackOk2() = deleteErrorInfoDatabase()

internal suspend fun ChatAiActivity.clearErrorInfoFromError() = deleteErrorInfoDatabase()
