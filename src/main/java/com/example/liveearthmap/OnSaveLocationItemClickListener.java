/*
 * Declares four callbacks for one AddressDetail: delete, which also gets a position, click, copy
 * and share.
 */
package com.example.liveearthmap;

import com.example.liveearthmap.model.AddressDetail;

public interface OnSaveLocationItemClickListener {
    void onDelete(AddressDetail addressDetail, int pos);
    void onClick(AddressDetail addressDetail);
    void onCopy(AddressDetail addressDetail);
    void onShare(AddressDetail addressDetail);
}
