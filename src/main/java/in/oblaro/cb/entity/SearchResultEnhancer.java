/*
 * Maps a search_result_enhancer row, which in this mapping holds only its id, drawn from
 * search_result_enhancer_seq on the first save, and the search config it belongs to.
 */
package in.oblaro.cb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A result enhancer attached to a search configuration.
 */
@Entity
@Table(name = "search_result_enhancer")
public class SearchResultEnhancer implements Serializable {

    private Long id;

    private SearchConfig searchConfiguration;

    public SearchResultEnhancer() {
    }

    @SequenceGenerator(name = "generator", sequenceName = "search_result_enhancer_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Required and lazy: searchConfigId may not be null, so set the config before saving. Read it
     * only while the session that loaded the enhancer is open, or Hibernate throws
     * LazyInitializationException.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigId", nullable = false)
    public SearchConfig getSearchConfiguration() {
        return this.searchConfiguration;
    }

    public void setSearchConfiguration(SearchConfig searchConfiguration) {
        this.searchConfiguration = searchConfiguration;
    }
}
