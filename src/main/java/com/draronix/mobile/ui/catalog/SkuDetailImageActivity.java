/*
 * Shows a product's large image. It reads the SkuPageJSON from the intent extras. When a large
 * image reference exists, it starts a LoadImagesProcessor on the image view with the SKU image
 * type's id and that reference. When there is no large image, no load is started and the view
 * keeps what the layout gives it.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.ImageView;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.ProductIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.ImageType;
import com.draronix.mobile.ui.util.LoadImagesProcessor;

public class SkuDetailImageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skudetail_image);

        SkuPageJSON skuDetail = ProductIntentFactory.getSkuDetail(getIntent().getExtras());
        
        ImageView imView = (ImageView)findViewById(R.id.skuDetail_image);
        
        if(skuDetail.getLargeImage() != null){
        
        LoadImagesProcessor loadImagesProcessor = new LoadImagesProcessor(imView,0);
        loadImagesProcessor.execute(ImageType.SKU.getStrId(),skuDetail.getLargeImage());       
        } 
        
    }

}
