/*
 * Holds stream settings where only the flag supplier comes from the Builder; the constructor fixes
 * every other value.
 */
package unnamed;

import java.util.Objects;

public class StreamConfig {
    
    public final ValueProvider2<Boolean> flag;
    public final int bufferSize;
    public final Strategy strategy;
    public boolean enabled;
    public final boolean shouldCache;
    public final int maxRetries;
    
    /**
     * builder must not be null or requireNonNull throws before any field is set; options is not
     * read.
     */
    public StreamConfig(final Builder builder, final Options options) {
        Objects.requireNonNull(builder);
        this.bufferSize = 2048;
        this.strategy = new DefaultStrategy();
        this.flag = builder.value;
        this.enabled = true;
        this.shouldCache = true;
        this.maxRetries = 20;
    }
    
    public static class Builder {
        public ValueProvider2<Boolean> value;
        
        /**
         * The settings builder argument is not read, so the flag always starts as a supplier of
         * false.
         */
        public Builder(final ImagePipelineSettingsBuilder imagePipelineSettingsBuilder) {
            this.value = new ConstantSupplier<Boolean>(false);
        }
    }

    public static class DefaultStrategy implements Strategy { }
    
    public interface Strategy {
    }
}
