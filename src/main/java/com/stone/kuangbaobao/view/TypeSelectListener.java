package com.stone.kuangbaobao.view;

import android.widget.CompoundButton;

import com.stone.kuangbaobao.model.TypeSelectObj;

class TypeSelectListener implements CompoundButton.OnCheckedChangeListener {
    final TypeSelectDialog.GridAdapter holder;


    TypeSelectListener(TypeSelectDialog.GridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag must hold a TypeSelectObj, or this cast throws.
        TypeSelectObj typeObj = (TypeSelectObj) buttonView.getTag();
        if (isChecked) {
            // Caps the selection at layoutType items: with a cap of 3 and [A, B, C] chosen,
            // checking D drops C and gives [A, B, D].
            if (holder.selectedTypes.size() >= holder.layoutType) {
                holder.selectedTypes.remove(holder.layoutType - 1);
            }
            holder.selectedTypes.add(typeObj);
            holder.stopEntryAnimation();
        } else if (holder.selectedTypes.contains(typeObj))
            holder.selectedTypes.remove(typeObj);
    }
}
