// Stands for Firestore's queue of a user's pending writes (com.google.firebase.firestore.local.MutationQueue):
// j() is every batch still queued; start() readies it; e(batch, token) acknowledges the first queued
// batch and keeps the write stream's token; i(token) keeps the write stream's token (setLastStreamToken); g(batch) removes a batch; a() checks that the queue
// still holds only batches after the last one acknowledged.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.util.Assert;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;

public final class MutationQueue {
    public final List<MutationBatch> batches = new ArrayList<>();
    public boolean started;
    /** The write stream's token of the last acknowledgement. */
    public Object lastStreamToken;
    /** The id of the last batch acknowledged (-1: none yet). */
    public int lastAcknowledgedBatchId = -1;

    public List<MutationBatch> j() {
        return new ArrayList<>(batches);
    }

    public void start() {
        started = true;
    }

    public void e(MutationBatch batch, Object streamToken) {
        Assert.hardAssert(!batches.isEmpty() && batches.get(0) == batch, "Can only acknowledge the first batch in the mutation queue");
        lastAcknowledgedBatchId = batch.a;
        lastStreamToken = streamToken;
    }

    public void i(ByteString streamToken) {
        lastStreamToken = streamToken;
    }

    public void g(MutationBatch batch) {
        Assert.hardAssert(batches.remove(batch), "Can only remove a batch that is queued");
    }

    public void a() {
        for (MutationBatch batch : batches) {
            Assert.hardAssert(batch.a > lastAcknowledgedBatchId, "Acknowledged batch %d is still queued", batch.a);
        }
    }
}
