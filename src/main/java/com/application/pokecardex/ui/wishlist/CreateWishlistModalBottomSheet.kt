/*
 * Edits a wishlist's name and icon, or creates a new wishlist when no id is passed. onCreate
 * injects the dependencies and reads the id. onViewCreated wires a horizontal icon picker and, for
 * an existing list, loads its current name and icon once. save writes the entity through the DAO,
 * raises the shared wishlistUpdated flag and dismisses. The icon field is shared by the picker,
 * the preview and save, and holds a 1-based position in WishListAdapter.icons.
 */
package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetCreateWishlistBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Creates a wishlist, or renames it and changes its icon when opened with a wishlist id.
 */
class CreateWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetCreateWishlistBinding>() {

    @Inject lateinit var wishListRepository: WishListRepository
    @Inject lateinit var versionsRepository: VersionsRepository
    @Inject lateinit var societeRepository: SocieteRepository
    @Inject lateinit var notationsRepository: NotationsRepository
    @Inject lateinit var ajoutsManager: AjoutsManager
    @Inject lateinit var imageLoaderHelper: ImageLoaderHelper
    @Inject lateinit var preferencesManager: PreferencesManager
    /** True while wishlist changes are not saved to the server. */
    @Inject lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    private val disposables = CompositeDisposable()
    /** 0 creates a new wishlist. */
    private var wishlistId = 0L
    /**
     * A 1-based icon position; a new wishlist starts with the first icon until another one is
     * tapped.
     */
    private var icon = 1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetCreateWishlistBinding
        get() = ModalBottomSheetCreateWishlistBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectCreateWishlistModalBottomSheet(this)
        // Missing arguments also give 0, so the sheet then creates a new wishlist.
        wishlistId = arguments?.getLong(ARGS_ID_WISHLIST) ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.iconsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.iconsList.adapter = IconsAdapter()
        // Shows the starting icon before a loaded wishlist can replace it.
        showIcon()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.validateButton.setOnClickListener { save() }
        if (wishlistId != 0L) {
            binding.title.setText(R.string.edit_wishlist)
            binding.validateButton.setText(R.string.save)
            // firstOrError takes only the first emission, so later database changes do not
            // overwrite a name being typed; an empty stream ends in an error, which is ignored.
            disposables.add(wishListRepository.currentDao.observeWishlist(wishlistId).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onSuccess = { wishlist ->
                    if (isAdded) {
                        icon = wishlist.icon
                        showIcon()
                        // Reads the binding property at callback time instead of the value
                        // captured at the start of onViewCreated.
                        this.binding?.name?.setText(wishlist.name)
                    }
                }))
        }
    }

    private fun showIcon() {
        binding?.icon?.setImageResource(WishListAdapter.iconDrawable(icon))
    }

    private fun save() {
        // Whitespace is trimmed, so a name of only spaces counts as empty and is refused, with the
        // hint shown as the error.
        val name = binding?.name?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding?.name?.error = getString(R.string.wishlist_name_hint)
            return
        }
        // One call serves both create and edit, because the entity carries wishlistId, which is 0
        // for a new list. On success wishlistUpdated is set before the isAdded check, so the flag
        // is raised even if the sheet is already gone.
        disposables.add(wishListRepository.currentDao.insertWishlist(WishListEntity(wishlistId, name, icon))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onComplete = {
                wishlistUpdated.onNext(true)
                if (isAdded) {
                    // A renamed wishlist is the one whose name the toolbar shows
                    if (wishlistId != 0L) (activity as? MainActivity)?.setToolbarTitle(name)
                    dismiss()
                }
            }))
    }

    private inner class IconsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 48dp converted to pixels; at density 2 this gives 96 px, with a 24 px gap after each
            // icon.
            val size = (48 * resources.displayMetrics.density).toInt()
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 4 }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageResource(WishListAdapter.icons[position])
            holder.itemView.setOnClickListener {
                // Converts the 0-based position to the stored 1-based value; tapping the fourth
                // icon stores 4.
                icon = position + 1
                showIcon()
            }
        }

        override fun getItemCount() = WishListAdapter.icons.size
    }

    companion object {
        private const val ARGS_ID_WISHLIST = "ARGS_ID_WISHLIST"

        /**
         * wishlistId defaults to 0, which opens the sheet in create mode.
         */
        fun newInstance(targetFragment: Fragment, wishlistId: Long = 0L): CreateWishlistModalBottomSheet =
            CreateWishlistModalBottomSheet().apply {
                arguments = Bundle().apply { putLong(ARGS_ID_WISHLIST, wishlistId) }
                setTargetFragment(targetFragment, 0)
            }
    }
}
