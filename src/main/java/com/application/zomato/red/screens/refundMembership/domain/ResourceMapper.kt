/*
 * Turns the raw responses of two screens into what their views show, choosing the branch by
 * mapperType. For type 0 it is the map function behind RefundMembershipViewModel.resultData. It
 * reduces a Resource of RefundMembershipResponse to a loading, error or success Resource that
 * holds a flat list of UI items. On success it also writes the page title, close action and
 * next-page data into the owning view model. Any other type treats the owner as
 * HCTeamSelectionViewmodel, reports failures through its errorLiveData and passes the data on. The
 * owner and input must match the type, or the casts throw.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.curators.MembershipRefundSectionsCurator
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipBannerSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipPageHeaderSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRefundInfoSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipImproveExperienceSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipSavingsSection
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetHead
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.android.zcommons.data.ActionButtonData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionViewmodel
import com.zomato.gamification.handcricket.teamselection.TeamSubmissionResponse
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1

class ResourceMapper(
    val owner: ViewModel,
    val mapperType: Int
) : Function<Any?, Any?> {

    /**
     * Runs once for each value the source emits, and its result becomes the mapped LiveData's
     * value.
     */
    override fun apply(input: Any?): Any? {
        when (mapperType) {
            0 -> {
                val viewModel = owner as RefundMembershipViewModel
                val res = input as Resource<RefundMembershipResponse>
                return when (res.status) {
                    // A new loading Resource is emitted instead of the input, so nothing the input
                    // carries is passed on.
                    Resource.Status.LOADING -> Resource.loading()
                    Resource.Status.SUCCESS -> {
                        // Set title
                        res.data
                            ?.pageTitle
                            ?.text
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                // Only a non-null, non-empty title is applied; otherwise pageTitle
                                // keeps its earlier value. Setting value directly needs the main
                                // thread, which is where Transformations.map calls apply.
                                viewModel.pageTitle.value = it
                            }
                        res.data
                            ?.crossButtonClickAction
                            ?.let {
                                // Posted rather than set, so observers get the action on a later
                                // main-thread pass, after the title.
                                viewModel.crossButtonAction.postValue(it)
                            }

                        // Assigned on every success, so a response without next-page data clears
                        // what an earlier one stored.
                        viewModel.nextPageData = res.data?.nextPageData

                        // add sections
                        val sections = res.data
                            ?.sectionItems
                            ?.flatMap { section ->
                                section ?: return@flatMap listOf<Any>()
                                MembershipRefundSectionsCurator()
                                val items = ArrayList<Any>()
                                // Each non-null section expands into zero or more items. Section
                                // types not matched below add nothing, just like null entries.
                                // flatMap joins the lists in section order.
                                when (section) {
                                    is CancelMembershipPageHeaderSection -> {
                                        // The header size falls back to 2 when the section gives
                                        // none.
                                        items.add(
                                            MemberRefundHeaderData(
                                                ZTextData.create(25, section.title),
                                                ZTextData.create(22, section.subtitle),
                                                section.image,
                                                section.size ?: 2
                                            )
                                        )
                                    }
                                    is CancelMembershipBannerSection -> {
                                        // The banner's data object is added as it is, and a banner
                                        // without data adds nothing.
                                        section.bannerData?.let { items.add(it) }
                                    }
                                    is CancelMembershipRefundInfoSection -> {
                                        val snippetData = GoldRefundInfoSnippetData()
                                        // Head and body are built only when the section has them.
                                        // Inside each, only the texts that are present get set,
                                        // and absent ones stay as the snippet leaves them.
                                        section.head?.let { head ->
                                            snippetData.head = GoldRefundInfoSnippetHead()
                                            snippetData.head?.let { snippetHead ->
                                                head.title?.let {
                                                    snippetHead.title = ZTextData.create(
                                                        24, it, textColorRes = R.color.sushi_black
                                                    )
                                                }
                                                head.subtitle?.let {
                                                    snippetHead.subtitle = ZTextData.create(
                                                        11, it, textColorRes = R.color.sushi_grey_700
                                                    )
                                                }
                                            }
                                        }
                                        section.body?.let { body ->
                                            snippetData.body = GoldRefundInfoSnippetBody()
                                            snippetData.body?.let { snippetBody ->
                                                body.preTitle?.let {
                                                    snippetBody.preTitle = ZTextData.create(
                                                        22, it, textColorRes = R.color.sushi_grey_700
                                                    )
                                                }
                                                body.title?.let {
                                                    snippetBody.title = ZTextData.create(
                                                        39, it, textColorRes = R.color.sushi_black
                                                    )
                                                }
                                                body.subtitle?.let {
                                                    snippetBody.subtitle = ZTextData.create(
                                                        22, it, textColorRes = R.color.sushi_grey_700
                                                    )
                                                }
                                                // The body button is passed through unchanged.
                                                body.button?.let {
                                                    snippetBody.button = it
                                                }
                                            }
                                        }
                                        // Background and border colours come from the section,
                                        // with yellow resources passed as the defaults.
                                        snippetData.bgColor = ZColorData.create(
                                            section.bgColor, defaultColorRes = R.color.sushi_yellow_100
                                        )
                                        snippetData.strokeColor = ZColorData.create(
                                            section.borderColorData, defaultColorRes = R.color.sushi_yellow_500
                                        )
                                        // Each refund-info section always yields exactly one
                                        // snippet, even when both head and body are missing.
                                        items.add(snippetData)
                                    }
                                    is RedMembershipImproveExperienceSection -> {
                                        // Items are gathered in a fixed order: title, then
                                        // subtitle, then one button per action item. For example,
                                        // a title, no subtitle and two actions give three items.
                                        val sectionItems = ArrayList<Any>()
                                        section.title?.let {
                                            sectionItems.add(
                                                MembershipRefundSectionsCurator.createTextItem(25, R.color.sushi_black, it)
                                            )
                                        }
                                        section.subtitle?.let {
                                            sectionItems.add(
                                                MembershipRefundSectionsCurator.createTextItem(22, R.color.sushi_grey_500, it)
                                            )
                                        }
                                        // Each button keeps only the text and click action of its
                                        // source item and starts unselected.
                                        section.actionItems?.forEach { button ->
                                            val buttonData = ActionButtonData(
                                                null, null, button.text, null, null, null, null,
                                                clickAction = button.clickAction,
                                                isSelected = false
                                            )
                                            // The source item is handed over so the new button
                                            // also carries data taken from it.
                                            buttonData.extractAndSaveBaseTrackingData(button)
                                            sectionItems.add(buttonData)
                                        }
                                        items.addAll(sectionItems)
                                    }
                                    is RedMembershipSavingsSection -> {
                                        // The section is passed to from as a
                                        // SavingSnippetDataType1, with null as the second
                                        // argument.
                                        items.add(ZSavingSnippetDataType1.from(section as SavingSnippetDataType1, null))
                                    }
                                }
                                items
                            }

                        // An empty result counts as failure and gives an error with no message.
                        // This covers null data, a null or empty section list, and sections that
                        // all expand to nothing. For example, a response whose only section is a
                        // banner with null bannerData yields an empty list and so an error.
                        if (sections.isNullOrEmpty()) {
                            Resource.error()
                        } else {
                            // On success the flat list keeps the order of the response's sections.
                            Resource.success(sections)
                        }
                    }
                    else -> Resource.error(res.message)
                }
            }
            else -> {
                // Every mapperType other than 0 ends up here, so the owner must be an
                // HCTeamSelectionViewmodel and the input a NetworkResource.
                val viewModel = owner as HCTeamSelectionViewmodel
                val res = input as NetworkResource<TeamSubmissionResponse>
                // Any status other than success posts a message, not only an error status. A
                // message that is not a String is replaced by the generic error string.
                if (res.status != NetworkResource.Status.SUCCESS) {
                    viewModel.errorLiveData
                        .postValue(res.message as? String ?: ResourceUtils.getString(R.string.something_went_wrong))
                }
                // The data is returned whatever the status, so a failed resource still passes on
                // whatever it holds, possibly null.
                return res.data
            }
        }
    }

}
