package com.zaltelio.hookvip.ui.listeners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltelio.hookvip.R

import crypto.StringDecoder

class LoginItemAdapter(
    private val loginItems: List<LoginItem>,
    private val onItemClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : RecyclerView.Adapter<LoginItemAdapter.LoginItemViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LoginItemViewHolder, position: Int) {
        val item = loginItems[position]
        holder.usernameTextView.text = StringDecoder.decode(-3773734359697473L) + item.username
        holder.passwordTextView.text = StringDecoder.decode(-3773781604337729L) + maskPassword(item.password)
        // Both listeners pass the row's adapter position at click time, so rows keep the right
        // position after the host removes another row.
        holder.itemView.setOnClickListener { onItemClick.invoke(holder.bindingAdapterPosition) }
        holder.deleteButton.setOnClickListener { onDeleteClick.invoke(holder.bindingAdapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Parent is still
        // passed so the layout params of the row resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_login, parent, false)
        return LoginItemViewHolder(view)
    }

    override fun getItemCount() = loginItems.size

    private fun maskPassword(password: String): String {
        // Repeats one decoded unit once per password character, so the mask length matches the
        // password length, and an empty password shows an empty mask.
        return StringDecoder.decode(-3773828848977985L).repeat(password.length)
    }

    /**
     * Looks up the three row views once per holder, so binding does no findViewById calls.
     */
    class LoginItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val usernameTextView: TextView = itemView.findViewById(R.id.username_text)
        val passwordTextView: TextView = itemView.findViewById(R.id.password_text)
        val deleteButton: ImageButton = itemView.findViewById(R.id.delete_button)
    }
}
