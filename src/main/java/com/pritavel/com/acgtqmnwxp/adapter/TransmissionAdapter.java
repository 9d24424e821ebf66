/*
 * Lists the files of a send and shows each file's state, looked up by the file's index in the
 * list. The state map belongs to TransmissionActivity and is updated there before
 * notifyItemChanged. A file with no map entry shows as waiting to send, and PROGRESS states are
 * turned into a percentage of the file's size.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.TransmissionStatusModel;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import jzfd.asskvif.cprzbkz.R;

/**
 * Files of a send, each with its state from the screen's map (no entry: not yet sent).
 */
public class TransmissionAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private final Map<Integer, TransmissionStatusModel> states;

    public TransmissionAdapter(List<MediaModel> files, Map<Integer, TransmissionStatusModel> states) {
        super(R.layout.item_transmission, files);
        this.states = states;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        helper.setText(R.id.tv_name, item.getName());
        // The map is keyed by list index, the same index the sending screen uses for each file.
        TransmissionStatusModel status = states.get(getItemPosition(item));
        String text = "等待发送";
        if (status != null) {
            switch (status.getType()) {
                case SENDING:
                    text = "发送中";
                    break;
                case PROGRESS:
                    // AppState reports the bytes sent so far
                    long length = Math.max(new File(item.getPath()).length(), 1);
                    text = "发送中 " + Math.min(status.getProgress() * 100L / length, 100) + "%";
                    break;
                case SUCCESS:
                    text = "发送成功";
                    break;
                case FAIL:
                    text = "发送失败";
                    break;
            }
        }
        helper.setText(R.id.tv_status, text);
    }
}
