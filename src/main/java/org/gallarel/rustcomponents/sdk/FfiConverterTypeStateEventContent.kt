package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeStateEventContent : FfiConverterRustBuffer<StateEventContent> {
    /**
     * Tags are 1-based and follow the same numbering as write, from 1 PolicyRuleRoom through 20
     * SpaceParent. Only tags 11 and 18 carry field data after them; every other variant is the tag
     * alone. A tag outside 1..20 means the reader has lost its place, so it throws.
     */
    override fun read(buf: ByteBuffer): StateEventContent =
        when (buf.getInt()) {
            1 -> StateEventContent.PolicyRuleRoom
            2 -> StateEventContent.PolicyRuleServer
            3 -> StateEventContent.PolicyRuleUser
            4 -> StateEventContent.RoomAvatar
            5 -> StateEventContent.RoomCanonicalAlias
            6 -> StateEventContent.RoomCreate
            7 -> StateEventContent.RoomEncryption
            8 -> StateEventContent.RoomGuestAccess
            9 -> StateEventContent.RoomHistoryVisibility
            10 -> StateEventContent.RoomJoinRules
            // The fields follow the tag as userId and then membershipState, the same order write
            // uses. Swapping them would parse string bytes as a membership state.
            11 -> StateEventContent.RoomMemberContent(
                userId = FfiConverterString.read(buf),
                membershipState = FfiConverterTypeMembershipState.read(buf),
            )
            12 -> StateEventContent.RoomName
            13 -> StateEventContent.RoomPinnedEvents
            14 -> StateEventContent.RoomPowerLevels
            15 -> StateEventContent.RoomServerAcl
            16 -> StateEventContent.RoomThirdPartyInvite
            17 -> StateEventContent.RoomTombstone
            // The topic string is RoomTopic's only field and comes straight after its tag.
            18 -> StateEventContent.RoomTopic(
                FfiConverterString.read(buf),
                )
            19 -> StateEventContent.SpaceChild
            20 -> StateEventContent.SpaceParent
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * This must equal what write emits for the same value. Fieldless variants take exactly 4 bytes
     * for the Int tag, so a RoomName costs 4. RoomMemberContent adds its userId string and
     * membership state to those 4 bytes, and RoomTopic adds its topic string.
     */
    override fun allocationSize(value: StateEventContent) = when(value) {
        
        
            is StateEventContent.PolicyRuleRoom -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.PolicyRuleServer -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.PolicyRuleUser -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomAvatar -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomCanonicalAlias -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomCreate -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomEncryption -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomGuestAccess -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomHistoryVisibility -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomJoinRules -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomMemberContent -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                4UL
                + FfiConverterString.allocationSize(value.userId)
                + FfiConverterTypeMembershipState.allocationSize(value.membershipState)
                )
            }
            
        
        
            is StateEventContent.RoomName -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomPinnedEvents -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomPowerLevels -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomServerAcl -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomThirdPartyInvite -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomTombstone -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.RoomTopic -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                4UL
                + FfiConverterString.allocationSize(value.topic)
                )
            }
            
        
        
            is StateEventContent.SpaceChild -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
        
            is StateEventContent.SpaceParent -> {
                 // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            }
            
        
    }

    /**
     * Tag numbers here must mirror read exactly, or a value would come back as a different
     * variant. A new variant needs a tag in read, a size in allocationSize and a branch here, all
     * agreeing.
     */
    override fun write(value: StateEventContent, buf: ByteBuffer) {
        when(value) {
            
            
                is StateEventContent.PolicyRuleRoom -> {
                    // Fieldless variants write only their 4-byte tag, which matches the 4UL
                    // counted for them.
                    buf.putInt(1)
                    Unit
                }
            
            
                is StateEventContent.PolicyRuleServer -> {
                    buf.putInt(2)
                    Unit
                }
            
            
                is StateEventContent.PolicyRuleUser -> {
                    buf.putInt(3)
                    Unit
                }
            
            
                is StateEventContent.RoomAvatar -> {
                    buf.putInt(4)
                    Unit
                }
            
            
                is StateEventContent.RoomCanonicalAlias -> {
                    buf.putInt(5)
                    Unit
                }
            
            
                is StateEventContent.RoomCreate -> {
                    buf.putInt(6)
                    Unit
                }
            
            
                is StateEventContent.RoomEncryption -> {
                    buf.putInt(7)
                    Unit
                }
            
            
                is StateEventContent.RoomGuestAccess -> {
                    buf.putInt(8)
                    Unit
                }
            
            
                is StateEventContent.RoomHistoryVisibility -> {
                    buf.putInt(9)
                    Unit
                }
            
            
                is StateEventContent.RoomJoinRules -> {
                    buf.putInt(10)
                    Unit
                }
            
            
                is StateEventContent.RoomMemberContent -> {
                    // The tag comes first, then userId, then membershipState, the order read
                    // parses them in.
                    buf.putInt(11)
                    Unit
                    FfiConverterString.write(value.userId, buf)
                    FfiConverterTypeMembershipState.write(value.membershipState, buf)
                    Unit
                }
            
            
                is StateEventContent.RoomName -> {
                    buf.putInt(12)
                    Unit
                }
            
            
                is StateEventContent.RoomPinnedEvents -> {
                    buf.putInt(13)
                    Unit
                }
            
            
                is StateEventContent.RoomPowerLevels -> {
                    buf.putInt(14)
                    Unit
                }
            
            
                is StateEventContent.RoomServerAcl -> {
                    buf.putInt(15)
                    Unit
                }
            
            
                is StateEventContent.RoomThirdPartyInvite -> {
                    buf.putInt(16)
                    Unit
                }
            
            
                is StateEventContent.RoomTombstone -> {
                    buf.putInt(17)
                    Unit
                }
            
            
                is StateEventContent.RoomTopic -> {
                    // Tag 18 comes first, then the topic string, whose size allocationSize adds to
                    // the 4-byte tag.
                    buf.putInt(18)
                    Unit
                    FfiConverterString.write(value.topic, buf)
                    Unit
                }
            
            
                is StateEventContent.SpaceChild -> {
                    buf.putInt(19)
                    Unit
                }
            
            
                is StateEventContent.SpaceParent -> {
                    buf.putInt(20)
                    Unit
                }
            
        }
    }
}
