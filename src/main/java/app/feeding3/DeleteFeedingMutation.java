/*
 * Defines the DeleteFeeding GraphQL mutation, which sends one EpochInput as the non-null
 * DeleteNorleRaFeedingInput variable and reads back the FeedingData fragment of the
 * deleteNorleRaFeeding result. DeleteFeedingDataMapper reads the top-level field and hands the
 * nested object to DeleteFeedingPayloadMapper. That mapper reads __typename and passes the
 * reported type to DeleteFeedingFragmentsMapper, which maps FeedingData2. Marshallers follow the
 * same nesting when writing an object back out. Response objects cache hashCode and toString
 * lazily in volatile fields, and DeleteFeedingBuilder offers a chained way to supply the input.
 */
package app.feeding3;

import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.h_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;
import app.growth.input.EpochInput;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteFeedingMutation implements h_2 {

	public static final j_2 OPERATION_NAME = new j_2() {

		@Override
		public String name() {
			return "DeleteFeeding";
		}
	};


	public final DeleteFeedingVariables variables;


	/**
	 * The input is checked before the variables are built, so a variables object never exists
	 * without having passed this step.
	 */
	public DeleteFeedingMutation(EpochInput input) {
		d_2.a(input, "input == null");
		variables = new DeleteFeedingVariables(input);
	}


	public static DeleteFeedingBuilder builder() {
		return new DeleteFeedingBuilder();
	}


	/**
	 * A fixed hex string, identical for every instance whatever the input.
	 */
	@Override
	public String a() {
		return "8db1fed855c022bf97bf08028f7ff9c0e23722d28177f3b72b9f7839e80259dd";
	}


	/**
	 * Besides the mutation, the text carries the whole FeedingData fragment definition; its fields
	 * must stay in step with what FeedingData2's mapper reads.
	 */
	@Override
	public String c() {
		return "mutation DeleteFeeding($input: DeleteNorleRaFeedingInput!) {\n" +
			"  deleteNorleRaFeeding(input: $input) {\n" +
			"    __typename\n" +
			"    ...FeedingData\n" +
			"  }\n" +
			"}\n" +
			"fragment FeedingData on NorleRaFeeding {\n" +
			"  __typename\n" +
			"  epochValue\n" +
			"  profileId\n" +
			"  notes\n" +
			"  quantity\n" +
			"  response\n" +
			"  type\n" +
			"  subType\n" +
			"  totalTime\n" +
			"  totalTimeLeft\n" +
			"  totalTimeRight\n" +
			"}";
	}


	/**
	 * The data object passes through untouched.
	 */
	@Override
	public Object a(i_2.a data) {
		return data;
	}


	@Override
	public i_2.b_2 d() {
		return variables;
	}


	@Override
	public m_2<DeleteFeedingData> b() {
		return new DeleteFeedingData.DeleteFeedingDataMapper();
	}


	@Override
	public j_2 name() {
		return OPERATION_NAME;
	}


	/**
	 * The typed input and the ordered map hold the same single value under the name input; the map
	 * is transient, so Java serialization skips it.
	 */
	public static final class DeleteFeedingVariables extends i_2.b_2 {

		public final EpochInput input;

		public final transient Map<String, Object> valueMap = new LinkedHashMap<>();


		public DeleteFeedingVariables(EpochInput input) {
			this.input = input;
			valueMap.put("input", input);
		}

		/**
		 * The anonymous writer emits one entry, named input after the $input variable in the
		 * query.
		 */
		@Override
		public e a() {
			return new e() {
				@Override
				public void a(f_2 writer) {
					writer.a("input", input.a());
				}
			};
		}


		/**
		 * Callers receive an unmodifiable view and cannot change the variable set through it.
		 */
		@Override
		public Map<String, Object> b() {
			return Collections.unmodifiableMap(valueMap);
		}
	}


	public static class DeleteFeedingData implements i_2.a {

		/**
		 * The nested map binds the field's input argument to the $input variable. The same layout
		 * is used for createNorleRaFeeding in AddFeedingMutation.
		 */
		public static final ResponseField[] RESPONSE_FIELDS = {
			ResponseField.forObject("deleteNorleRaFeeding", "deleteNorleRaFeeding", new c<>(1)
					.a("input", new c<>(2)
						.a("kind", "Variable")
						.a("variableName", "input")
						.a()
					)
					.a()
				, true, Collections.emptyList())
		};


		public final DeleteFeedingPayload deleteFeeding;


		/**
		 * Caches filled on first use; the boolean flag, not a zero check, tells whether
		 * hashCodeValue is ready, since zero is a possible hash.
		 */
		public volatile String toStringCache;

		public volatile int hashCodeValue;

		public volatile boolean hashCodeComputed;


		public DeleteFeedingData(DeleteFeedingPayload deleteFeeding) {
			this.deleteFeeding = deleteFeeding;
		}


		/**
		 * deleteFeeding can be null because field 0 is declared optional; in that case null goes
		 * to the writer and marshaller() is never called.
		 */
		@Override
		public n_2 a() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.a(RESPONSE_FIELDS[0], deleteFeeding != null
						? deleteFeeding.marshaller()
						: null
					);
				}
			};
		}

		/**
		 * Two instances are equal when both payloads are null or the payloads are equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof DeleteFeedingData) {
				DeleteFeedingData that = (DeleteFeedingData) o;
				if(deleteFeeding == null) {
					return that.deleteFeeding == null;
				}
				return this.deleteFeeding.equals(that.deleteFeeding);
			}
			return false;
		}

		/**
		 * Example: a null deleteFeeding hashes to 1000003 ^ 0 = 1000003.
		 */
		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				hashCodeValue = 1000003;
				hashCodeValue ^= deleteFeeding == null ? 0 : deleteFeeding.hashCode();
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}


		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "Data{"
					+ "deleteNorleRaFeeding=" + deleteFeeding
					+ "}";
			}
			return toStringCache;
		}


		public static final class DeleteFeedingDataMapper implements m_2<DeleteFeedingData> {

			public final DeleteFeedingPayload.DeleteFeedingPayloadMapper payloadMapper = new DeleteFeedingPayload.DeleteFeedingPayloadMapper();

			/**
			 * Field 0 is read through a callback that defers to payloadMapper; the cast narrows
			 * its result to DeleteFeedingPayload.
			 */
			@Override
			public DeleteFeedingData a(o_2 responseReader) {
				return new DeleteFeedingData((DeleteFeedingPayload) responseReader.a(RESPONSE_FIELDS[0], new o_2.d_2() {
					@Override
					public DeleteFeedingPayload a(o_2 reader) {
						return payloadMapper.a(reader);
					}
				}));
			}
		}
	}


	public static class DeleteFeedingPayload {

		/**
		 * Index 0 is the plain __typename string. Index 1 is the type condition limited to
		 * NorleRaFeeding, which the payload mapper uses to read the fragments.
		 */
		public static final ResponseField[] RESPONSE_FIELDS = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"))
		};

		public final String typename;

		public final DeleteFeedingFragments fragments;


		public volatile String toStringCache;

		public volatile int hashCodeValue;

		public volatile boolean hashCodeComputed;


		/**
		 * Both fields are checked on the way in because equals, hashCode and toString dereference
		 * them without testing for null.
		 */
		public DeleteFeedingPayload(String typename, DeleteFeedingFragments fragments) {
			d_2.a(typename, "__typename == null");
			this.typename = typename;
			d_2.a(fragments, "fragments == null");
			this.fragments = fragments;
		}


		/**
		 * __typename is written before the fragment fields, and both go into the same writer, so
		 * they end up side by side in one object.
		 */
		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.a(DeleteFeedingPayload.RESPONSE_FIELDS[0], DeleteFeedingPayload.this.typename);
					DeleteFeedingPayload.this.fragments.marshaller().a(writer);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof DeleteFeedingPayload) {
				DeleteFeedingPayload that = (DeleteFeedingPayload) o;
				return this.typename.equals(that.typename)
					&& this.fragments.equals(that.fragments);
			}
			return false;
		}

		/**
		 * Two-step mix: (1000003 ^ typename hash) * 1000003, wrapping on int overflow, then XOR
		 * the fragments hash; the multiply keeps the two fields from cancelling when their hashes
		 * match.
		 */
		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				hashCodeValue = 1000003;
				hashCodeValue ^= typename.hashCode();
				hashCodeValue *= 1000003;
				hashCodeValue ^= fragments.hashCode();
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}


		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "DeleteNorleRaFeeding{"
					+ "__typename=" + typename + ", "
					+ "fragments=" + fragments
					+ "}";
			}
			return toStringCache;
		}


		public static final class DeleteFeedingPayloadMapper implements m_2<DeleteFeedingPayload> {

			public final DeleteFeedingFragments.DeleteFeedingFragmentsMapper fragmentsMapper = new DeleteFeedingFragments.DeleteFeedingFragmentsMapper();


			/**
			 * The payload is built from the __typename on field 0 and from the fragment callback
			 * on field 1, which passes conditionalType on to fragmentsMapper.
			 */
			@Override
			public DeleteFeedingPayload a(o_2 reader) {
				return new DeleteFeedingPayload(
					reader.c(RESPONSE_FIELDS[0]),
					(DeleteFeedingFragments) reader.a(RESPONSE_FIELDS[1], new o_2.a() {

						@Override
						public DeleteFeedingFragments a(String conditionalType, o_2 reader) {
							return fragmentsMapper.a(reader, conditionalType);
						}
					})
				);
			}
		}


		public static class DeleteFeedingFragments {

			public final FeedingData2 feedingData;


			public volatile String toStringCache;

			public volatile int hashCodeValue;

			public volatile boolean hashCodeComputed;


			public DeleteFeedingFragments(FeedingData2 feedingData) {
				d_2.a(feedingData, "feedingData == null");
				this.feedingData = feedingData;
			}


			/**
			 * Delegates to FeedingDataMarshaller, which writes the fragment's fields into the
			 * writer it is given.
			 */
			public n_2 marshaller() {
				return new n_2() {
					@Override
					public void a(p_2 writer) {
						if (feedingData != null) {
							new FeedingDataMarshaller(feedingData).a(writer);
						}
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof DeleteFeedingFragments) {
					DeleteFeedingFragments that = (DeleteFeedingFragments) o;
					return this.feedingData.equals(that.feedingData);
				}
				return false;
			}

			@Override
			public int hashCode() {
				if (!hashCodeComputed) {
					hashCodeValue = 1000003;
					hashCodeValue ^= feedingData.hashCode();
					hashCodeComputed = true;
				}
				return hashCodeValue;
			}


			@Override
			public String toString() {
				if (toStringCache == null) {
					toStringCache = "Fragments{"
						+ "feedingData=" + feedingData
						+ "}";
				}
				return toStringCache;
			}


			public static final class DeleteFeedingFragmentsMapper implements b_2<DeleteFeedingFragments> {

				public final FeedingData2.FeedingDataMapper feedingDataMapper = new FeedingData2.FeedingDataMapper();


				/**
				 * The fragment is mapped only for a conditionalType listed in
				 * FeedingData2.POSSIBLE_TYPES; any other type leaves feedingData null, and that
				 * null reaches the check below and the constructor.
				 */
				public DeleteFeedingFragments a(o_2 reader, String conditionalType) {
					FeedingData2 feedingData = FeedingData2.POSSIBLE_TYPES.contains(conditionalType)
						? this.feedingDataMapper.a(reader)
						: null;
					d_2.a(feedingData, "feedingData == null");
					return new DeleteFeedingFragments(
						feedingData
					);
				}
			}
		}
	}


	/**
	 * Chainable setter; the last setInput wins, and build() checks the input before the
	 * constructor checks it once more.
	 */
	public static final class DeleteFeedingBuilder {

		public EpochInput input;


		public DeleteFeedingBuilder setInput(EpochInput input) {
			this.input = input;
			return this;
		}


		public DeleteFeedingMutation build() {
			d_2.a(input, "input == null");
			return new DeleteFeedingMutation(input);
		}
	}
}
