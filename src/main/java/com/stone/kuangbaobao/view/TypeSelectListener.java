package com.stone.kuangbaobao.view;

import android.widget.CompoundButton;

import com.stone.kuangbaobao.model.TypeSelectObj;

class TypeSelectListener implements CompoundButton.OnCheckedChangeListener {
    final TypeSelectDialog.GridAdapter adapter;


    TypeSelectListener(TypeSelectDialog.GridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag must hold a TypeSelectObj, or this cast throws.
        TypeSelectObj typeObj = (TypeSelectObj) buttonView.getTag();
        if (isChecked) {
            // Caps the selection at maxSelected items: with a cap of 3 and [A, B, C] chosen,
            // checking D drops C and gives [A, B, D].
            if (adapter.selectedTypes.size() >= adapter.maxSelected) {
                adapter.selectedTypes.remove(adapter.maxSelected - 1);
            }
            adapter.selectedTypes.add(typeObj);
            adapter.stopEntryAnimation();
        } else if (adapter.selectedTypes.contains(typeObj))
            adapter.selectedTypes.remove(typeObj);
    }
}
