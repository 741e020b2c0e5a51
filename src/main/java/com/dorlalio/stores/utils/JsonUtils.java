package com.dorlalio.stores.utils;

import com.dorlalio.stores.net.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Splits an order's products into its packing bags. A product's bag is the bag_id of its
 * ingredients (bag 1 when it has none).
 */
public class JsonUtils {
    private static int bagOf(ProductInfo product) {
        if (product.ingredient == null || product.ingredient.isEmpty()) {
            return 1;
        }
        return product.ingredient.get(0).bag_id;
    }

    /** True when the products go into more than one bag. */
    public static boolean isMultiBags(List<ProductInfo> products) {
        return products != null && remakeProductList(products).size() > 1;
    }

    /** The products grouped by bag, bags in ascending order. */
    public static List<List<ProductInfo>> remakeProductList(List<ProductInfo> products) {
        Map<Integer, List<ProductInfo>> bags = new TreeMap<>();
        for (ProductInfo product : products) {
            List<ProductInfo> bag = bags.get(bagOf(product));
            if (bag == null) {
                bag = new ArrayList<>();
                bags.put(bagOf(product), bag);
            }
            bag.add(product);
        }
        return new ArrayList<>(bags.values());
    }
}
