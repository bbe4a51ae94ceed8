package com.galtefen.basemoudle.gdt;

/**
 * What UtilDialog's confirm button does; cancel only closes the dialog.
 */
public abstract class OnDialogOnClickListener {
    protected abstract void confirm();
}
