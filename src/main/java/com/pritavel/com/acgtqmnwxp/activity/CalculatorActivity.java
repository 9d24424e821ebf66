/*
 * A calculator screen that keeps a running total and a pending operator, and applies each operator
 * only when the next number is finished, so 2 + 3 × 4 = gives 20, not 14. Digit keys build the
 * shown text; operator and = keys turn that text into a BigDecimal, fold it into total and set
 * startNumber; C and division by zero reset everything through clear.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jzfd.asskvif.cprzbkz.R;

/**
 * Calculator: digits and a point, + - × ÷ worked out in the order keyed, = and C.
 */
public class CalculatorActivity extends AdActivity {
    private TextView tvResult;
    /** The result so far, and the operator waiting for its second number. */
    private BigDecimal total;
    private String operator;
    /** True when the next digit starts a new number. */
    private boolean startNumber = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("计算器");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvResult = findViewById(R.id.tv_result);
        ViewGroup keys = findViewById(R.id.keys);
        // Every child of keys gets onKey, so each must be a Button with non-empty text.
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this::onKey);
        }
        findViewById(R.id.btn_clear).setOnClickListener(v -> clear("0"));
    }

    private void onKey(View key) {
        String text = ((Button) key).getText().toString();
        if (Character.isDigit(text.charAt(0)) || text.equals(".")) {
            String shown = startNumber ? "0" : tvResult.getText().toString();
            // A second point in the same number is ignored; a point on a fresh number gives "0.".
            if (text.equals(".") && shown.contains(".")) {
                return;
            }
            tvResult.setText(shown.equals("0") && !text.equals(".") ? text : shown + text);
            startNumber = false;
            return;
        }
        // After C or an error nothing is shown to work on: the number is 0.
        BigDecimal number = startNumber && total == null ? BigDecimal.ZERO
                : new BigDecimal(tvResult.getText().toString());
        // While startNumber is still true the key only replaces the operator: pressing + and then
        // × keeps total and waits for a number.
        if (operator != null && !startNumber) {
            if (operator.equals("÷") && number.signum() == 0) {
                clear("不能除以0");
                return;
            }
            number = apply(total, operator, number);
            tvResult.setText(number.stripTrailingZeros().toPlainString());
        }
        total = number;
        operator = text.equals("=") ? null : text;
        startNumber = true;
    }

    private static BigDecimal apply(BigDecimal left, String operator, BigDecimal right) {
        switch (operator) {
            case "+":
                return left.add(right);
            case "-":
                return left.subtract(right);
            case "×":
                return left.multiply(right);
            default:
                // Division keeps ten decimal places, rounded half up, so 1 ÷ 3 shows 0.3333333333,
                // and 10 ÷ 4 gives 2.5000000000, shown as 2.5 after stripTrailingZeros.
                return left.divide(right, 10, RoundingMode.HALF_UP);
        }
    }

    private void clear(String shown) {
        tvResult.setText(shown);
        total = null;
        operator = null;
        startNumber = true;
    }
}
