package com.application.zomato.red.screens.cancelmembership.data

import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1

/** The savings section of the refund page: what the membership saved, as a savings snippet. */
class RedMembershipSavingsSection : SavingSnippetDataType1()
