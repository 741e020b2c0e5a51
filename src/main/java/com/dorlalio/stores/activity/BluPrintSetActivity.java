/*
 * Screen for the number of print copies. The value lives in Hawk under "print_num" with a default
 * of 1. The minus and plus buttons change it one step at a time within 1 to 99, saving and showing
 * it after each change.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.orhanobut.hawk.Hawk;

public class BluPrintSetActivity extends BaseActivity {
    TextView printerNum;
    private int num = 1;
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base layout set in BaseActivity.onCreate. ButterKnife.bind must come after
        // it so it finds this layout's views.
        setContentView(R.layout.activity_blu_print_set);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.打印机设置);
        num = Hawk.get("print_num", 1);
        printerNum.setText(num + "");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.printer_sub:
                // At a limit the toast shows and the method returns without saving. For example,
                // at 99 a plus tap leaves the stored value at 99.
                if (num == 1) {
                    Toast.makeText(this, getString(R.string.不能再减啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num--;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
                break;
            case R.id.printer_add:
                if (num == 99) {
                    Toast.makeText(this, getString(R.string.不能再加啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num++;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
                break;
        }
    }
}
